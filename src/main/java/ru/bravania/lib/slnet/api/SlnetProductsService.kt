/*
 * Fetches products either as a hash or in full, both typed as Products.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.products.Products

interface SlnetProductsService {

    fun getProductsHash(): Single<Products>
    fun getProducts(): Single<Products>
}
