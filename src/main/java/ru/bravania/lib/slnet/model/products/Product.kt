/*
 * One catalog entry inside a product list; Gson fills each nullable string from the JSON key named
 * beside it.
 */
package ru.bravania.lib.slnet.model.products

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class Product(
    @SerializedName("parent") val parent: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("group") val groupName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("hash") val hash: String?
) : SlnetResponse()
