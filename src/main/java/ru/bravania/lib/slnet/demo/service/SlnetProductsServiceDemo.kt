/*
 * Serves a user's product data from the in-memory SlnetDataHolder, wrapping each lookup in a
 * Single.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.internal.SlnetProductsService
import ru.bravania.lib.slnet.model.products.Products

class SlnetProductsServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetProductsService {
    override fun getProductsHash(userId: Long): Single<Products> {
        // fromCallable defers the holder call until subscription and repeats it on each subscribe;
        // an exception from the holder arrives as onError.
        return Single.fromCallable { dataHolder.getProductsHash(userId) }
    }

    override fun getProducts(userId: Long): Single<Products> {
        return Single.fromCallable { dataHolder.getProducts(userId) }
    }
}
