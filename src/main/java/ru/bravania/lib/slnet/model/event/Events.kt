/*
 * Deprecated Gson response that wraps a nullable Event list under the key "events".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("")
data class Events(
    @SerializedName("events") val events: List<Event>?
) : SlnetResponse()
