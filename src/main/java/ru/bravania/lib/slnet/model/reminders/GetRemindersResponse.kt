package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Holds a Reminders value under the JSON key data, typed nullable.
 */
data class GetRemindersResponse(
    @SerializedName(value = "data")
    val data: Reminders?,
)
