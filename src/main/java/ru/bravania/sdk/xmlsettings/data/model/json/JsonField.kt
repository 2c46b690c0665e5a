/*
 * Gson model for one field, with numbers read as Long. needReset maps the lowercase needreset key,
 * and bitfields arrive wrapped in JsonBitfieldHeader entries.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonField(
    @SerializedName("id") val id: String?,
    @SerializedName("size") val size: Long?,
    @SerializedName("address") val address: Long?,
    @SerializedName("needreset") val needReset: Long?,
    @SerializedName("type") val type: String,
    @SerializedName("bitfields") val bitfields: List<JsonBitfieldHeader>?
)
