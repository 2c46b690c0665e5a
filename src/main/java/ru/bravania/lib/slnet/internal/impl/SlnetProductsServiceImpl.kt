package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.internal.SlnetProductsService
import ru.bravania.lib.slnet.internal.invoke
import ru.bravania.lib.slnet.model.products.Products

/**
 * Implementation of SLNet products services
 *
 * @param delegate [SlnetProductsService] the calls are passed to
 */
internal class SlnetProductsServiceImpl(
    val delegate: SlnetProductsService,
    private val userIdStorage: UserIdStorage
) : ru.bravania.lib.slnet.api.SlnetProductsService {

    /**
     * The id passed into the block is not used. userId is read again inside it, and the call
     * still runs through the userIdStorage wrapper.
     */
    override fun getProductsHash(): Single<Products> {
        return userIdStorage { delegate.getProductsHash(userIdStorage.userId) }
    }

    override fun getProducts(): Single<Products> {
        return userIdStorage { delegate.getProducts(userIdStorage.userId) }
    }
}
