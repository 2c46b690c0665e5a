package ru.bravania.lib.slnet.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Paging request sent as JSON with the keys offset and limit, both required.
 */
data class GetRemindersRequest(
    @SerializedName(value = "offset")
    val offset: Long,
    @SerializedName(value = "limit")
    val limit: Int,
)
