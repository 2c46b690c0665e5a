package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Wire key "events" must stay equal to KEY_EVENTS in Output.kt.
 */
data class EventsV6(
    @SerializedName("events") val events: List<EventV6>?
) : SlnetResponse()
