/*
 * SlnetResponse carrying the "eventDescriptions" array as EventDescriptionV5 items; the list stays
 * null when the key is absent.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class EventDescriptionsV5(
        @SerializedName("eventDescriptions") val descriptions: List<EventDescriptionV5>?) : SlnetResponse()
