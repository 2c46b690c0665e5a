package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * The read flag set on every news item at once.
 */
data class AllNews(
    @SerializedName("is_read") val isRead: Boolean
)
