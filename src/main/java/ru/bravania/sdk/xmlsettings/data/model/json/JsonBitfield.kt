/*
 * Gson model for one bitfield entry, taken from its id and size keys.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonBitfield(
    @SerializedName("id") val id: String?,
    @SerializedName("size") val size: Long?
)
