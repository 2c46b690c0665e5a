package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * A page of the news feed; null when the "news" key is absent.
 */
data class NewsData(
    @SerializedName("news") val news: List<NewsObjectResponse>? = null
)
