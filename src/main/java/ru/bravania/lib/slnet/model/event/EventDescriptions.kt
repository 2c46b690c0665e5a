/*
 * Deprecated SlnetResponse holding the "eventDescriptions" array as a nullable list of
 * EventDescription items.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

@Deprecated("")
data class EventDescriptions(
        @SerializedName("eventDescriptions") val descriptions: List<EventDescription>?) : SlnetResponse()
