/*
 * Retrofit declarations for a user's products: the full list, or only its hash. Both are parsed as
 * Products, so one model serves either answer.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.products.Products

interface SlnetProductsService : SlnetService {

    @GET("v3/user/{id}/products")
    fun getProducts(@Path("id") userId: Long): Single<Products>

    /**
     * Retrieves only the products hash.
     */
    @GET("v3/user/{id}/products/hash")
    fun getProductsHash(@Path("id") userId: Long): Single<Products>
}
