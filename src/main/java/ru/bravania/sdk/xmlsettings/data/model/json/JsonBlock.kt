/*
 * Gson model for a block, holding its id, its size and its fields, each wrapped in
 * JsonFieldHeader.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonBlock(
    @SerializedName("fields") val fields: List<JsonFieldHeader>?,
    @SerializedName("id") val id: Long?,
    @SerializedName("size") val size: Long?
)
