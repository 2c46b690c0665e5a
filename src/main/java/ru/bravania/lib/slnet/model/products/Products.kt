/*
 * Outer wrapper whose products key nests the ProductList; it is null when that key is absent.
 */
package ru.bravania.lib.slnet.model.products

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class Products(
    @SerializedName("products") val products: ProductList?
) : SlnetResponse()
