package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Holds archived reminders under the JSON key data, as a nullable list.
 */
data class GetArchivedRemindersResponse(
    @SerializedName(value = "data")
    val data: List<Reminder>?,
)
