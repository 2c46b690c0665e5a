/*
 * Sends each product lookup to the demo or the regular service, using the DemoProvider flag read
 * at the moment of each call.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetProductsService
import ru.bravania.lib.slnet.model.products.Products

class SlnetProductsServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetProductsService,
    private val demo: SlnetProductsService
) : SlnetProductsService {
    /**
     * The hash and the full product list are routed separately, so a mode change between the two
     * calls can pair results from different services.
     */
    override fun getProductsHash(userId: Long): Single<Products> {
        return if (provider.isDemoEnabled) {
            demo.getProductsHash(userId)
        } else {
            origin.getProductsHash(userId)
        }
    }

    override fun getProducts(userId: Long): Single<Products> {
        return if (provider.isDemoEnabled) {
            demo.getProducts(userId)
        } else {
            origin.getProducts(userId)
        }
    }
}
