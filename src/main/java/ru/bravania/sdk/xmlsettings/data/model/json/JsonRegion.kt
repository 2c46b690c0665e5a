/*
 * Gson model for a region, holding its id, its size and its blocks, each wrapped in
 * JsonBlockHeader.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonRegion(
    @SerializedName("blocks") val blocks: List<JsonBlockHeader>?,
    @SerializedName("id") val id: Long?,
    @SerializedName("size") val size: Long?
)
