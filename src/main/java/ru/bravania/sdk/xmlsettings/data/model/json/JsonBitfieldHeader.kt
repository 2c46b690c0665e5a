/*
 * Wraps a single bitfield under a bitfield key, which is the element type of JsonField.bitfields.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonBitfieldHeader(
    @SerializedName("bitfield") val bitfield: JsonBitfield?
)
