/*
 * Reads the "eventSrcDescriptions" array into a nullable list of EventSourceV5 entries.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventSourcesV5(
        @SerializedName("eventSrcDescriptions") val sources: List<EventSourceV5>?)
