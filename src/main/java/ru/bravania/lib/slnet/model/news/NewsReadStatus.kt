package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * The read flag of one news item.
 */
data class NewsReadStatus(
    @SerializedName("id") val id: Int,
    @SerializedName("is_read") val isRead: Boolean
)
