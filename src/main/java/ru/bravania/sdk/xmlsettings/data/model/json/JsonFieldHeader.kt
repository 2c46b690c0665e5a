/*
 * Wraps one field under a field key, which is the element type of a block's fields list.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonFieldHeader(
    @SerializedName("field") val field: JsonField?
)
