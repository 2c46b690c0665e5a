/*
 * Gson model pairing a hash string with vehicle products and a nullable market base URL.
 */
package ru.bravania.sdk.vehicles.data

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.products.Products

data class HashedProducts(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("vehicles")
    val vehicles: Products,
    @SerializedName("marketBaseUrl")
    val marketBaseUrl: String?
)
