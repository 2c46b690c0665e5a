/*
 * Product list payload: the items plus a list-level hash and a market base URL, any of which may
 * be null.
 */
package ru.bravania.lib.slnet.model.products

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class ProductList(
    @SerializedName("list") val items: List<Product>?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("market_url") val marketBaseUrl: String?
) : SlnetResponse()
