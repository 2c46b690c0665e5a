package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Either list is null when its key is absent, not empty.
 */
data class Reminders(
    @SerializedName("active_list") val active: List<Reminder>?,
    @SerializedName("completed_list") val completed: List<Reminder>?
)
