/*
 * Reads the "eventErrDescriptions" array into a nullable list of EventErrorV5 entries.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventErrorsV5(
        @SerializedName("eventErrDescriptions") val errors: List<EventErrorV5>?)
