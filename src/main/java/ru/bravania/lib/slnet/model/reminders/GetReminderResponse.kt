package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Holds a single Reminder under the JSON key data, typed nullable.
 */
data class GetReminderResponse(
    @SerializedName(value = "data")
    val data: Reminder?,
)
