/*
 * Declares the news data source behind the feed: a page of items, one item's content, the unread
 * count and marking all read, each as a single Rx result. Unlike the interactor, force has no
 * default here.
 */
package ru.bravania.sdk.news.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.news.domain.model.NewsContentItem
import ru.bravania.sdk.news.domain.model.NewsItem
import ru.bravania.sdk.news.domain.model.UnreadNewsCountItem

interface NewsRepository {

    fun getNewsList(offset: Int, limit: Int): Single<List<NewsItem>>

    fun getNewsContentById(id: Int): Single<NewsContentItem>

    fun getUnreadNewsCount(force: Boolean): Single<UnreadNewsCountItem>

    fun readAllNews(): Completable
}
