/*
 * Wraps the unread news count as a single-field value object.
 */
package ru.bravania.sdk.news.domain.model

data class UnreadNewsCountItem(
        val count: Int
)
