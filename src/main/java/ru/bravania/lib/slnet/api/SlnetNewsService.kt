package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.news.NewsData
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.slnet.model.news.UnreadNewsResponse

/**
 * News items are addressed by Int id. The read-marking calls return Single<None> rather than
 * Completable, so a success still emits one item.
 */
interface SlnetNewsService {

    /**
     * Gets full list of news
     */
    fun getNews(newsRequest: NewsRequest): Single<NewsData>

    /**
     * Gets content of news item by ID
     */
    fun getNewsContentById(newsId: Int): Single<NewsObjectResponse>

    /**
     * Gets count of unread news feed items
     */
    fun getUnreadNewsCount(): Single<UnreadNewsResponse>

    /**
     * Marks all news as read
     */
    fun readAllNews(): Single<None>

    /**
     * Mark news with given id as read
     */
    fun readNews(newsId: Int): Single<None>
}
