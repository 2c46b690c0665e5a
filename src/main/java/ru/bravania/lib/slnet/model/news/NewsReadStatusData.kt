package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * Read flags of several news items, sent in one request.
 */
data class NewsReadStatusData(
    @SerializedName("news") val news: List<NewsReadStatus>
)
