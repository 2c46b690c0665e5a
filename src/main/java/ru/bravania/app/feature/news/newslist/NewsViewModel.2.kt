/*
 * Holds private request ids, a page size, and an extension that marks a news item as read.
 */
package ru.bravania.app.feature.news.newslist

import ru.bravania.app.feature.news.model.ItemNewsFullInfo

private const val TAG = "NewsViewModel"

private const val ID_GET_NEWS = 1
private const val ID_LOAD_MORE_NEWS = 2
private const val ID_READ_ALL_NEWS = 3
private const val ID_GET_UNREAD_NEWS_COUNT = 4

private const val NEWS_PAGE_LIMIT = 100

/**
 * Returns the same instance when already read; otherwise returns a copy with isRead set to true.
 */
internal fun ItemNewsFullInfo.makeRead() =
    if (isRead) this else copy(isRead = true)
