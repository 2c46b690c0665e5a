/*
 * Value holder pairing a news item id with its content text.
 */
package ru.bravania.sdk.news.domain.model

data class NewsContentItem(
        val id: Int,
        val content: String
)
