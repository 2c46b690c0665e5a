package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * One page of the news feed: limit items starting at offset.
 */
data class NewsRequest(
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int
)
