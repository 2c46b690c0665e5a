package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * hasUnread is read from the "data" key and is null if it is absent.
 */
data class UnreadRemindersResponse(
    @SerializedName("data") val hasUnread: Boolean?
)
