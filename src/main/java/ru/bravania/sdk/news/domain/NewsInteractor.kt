package ru.bravania.sdk.news.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.news.domain.model.NewsContentItem
import ru.bravania.sdk.news.domain.model.NewsItem
import ru.bravania.sdk.news.domain.model.UnreadNewsCountItem

/**
 * The user's news feed. In demo mode every call fails with DemoNewsException.
 */
interface NewsInteractor {

    /**
     * One page of news, newest first: limit items after the first offset ones.
     */
    fun getNewsList(offset: Int, limit: Int): Single<List<NewsItem>>

    fun getNewsContentById(id: Int): Single<NewsContentItem>

    /**
     * A recently read count is reused unless force is set.
     */
    fun getUnreadNewsCount(force: Boolean = false): Single<UnreadNewsCountItem>

    fun readAllNews(): Completable
}
