/*
 * Deprecated response variant holding EventV5 items; if the "events" key is missing, the list
 * stays null.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("")
data class EventsV5(
    @SerializedName("events") val events: List<EventV5>?
) : SlnetResponse()
