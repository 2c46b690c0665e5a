/*
 * Response that keeps whatever arrives under "any" as an unparsed Gson JsonObject tree instead of
 * typed fields.
 */
package ru.bravania.lib.slnet.model.any

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class AnyResponse(
    @SerializedName("any") val any: JsonObject,
) : SlnetResponse()
