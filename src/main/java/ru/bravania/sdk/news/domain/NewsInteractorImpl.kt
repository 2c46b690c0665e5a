/*
 * Passes each NewsRepository call straight through and adds only SLog logging, so callers get the
 * repository's own Single or Completable with the same result. The repository call is made when a
 * method is called, but the stream runs and the logs appear only on subscribe. An error is logged
 * and still reaches the subscriber.
 */
package ru.bravania.sdk.news.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.news.domain.model.NewsContentItem
import ru.bravania.sdk.news.domain.model.NewsItem
import ru.bravania.sdk.news.domain.model.UnreadNewsCountItem

/**
 * One tag shared by every log line in this class.
 */
private const val TAG = "NewsInteractor"

class NewsInteractorImpl(
    private val repository: NewsRepository
) : NewsInteractor {

    /**
     * On success only the list size is logged, not the items.
     */
    override fun getNewsList(offset: Int, limit: Int): Single<List<NewsItem>> =
        repository.getNewsList(offset, limit)
            .doOnSubscribe { SLog.v(TAG, "[getNewsList] offset: %s, limit: %s", offset, limit) }
            .doOnSuccess { SLog.v(TAG, "[getNewsList] succeed: %s", it.size) }
            .doOnError { SLog.e(TAG, "[getNewsList] failed: %s", it) }

    /**
     * Only the subscribe and error events are logged here, not success.
     */
    override fun getNewsContentById(id: Int): Single<NewsContentItem> =
        repository.getNewsContentById(id)
            .doOnSubscribe { SLog.v(TAG, "[getNewsContentById] id: %s", id) }
            .doOnError { SLog.e(TAG, "[getNewsContentById] failed: %s", it) }

    /**
     * force is handed to the repository unchanged, and the whole count item is logged.
     */
    override fun getUnreadNewsCount(force: Boolean): Single<UnreadNewsCountItem> =
        repository.getUnreadNewsCount(force)
            .doOnSubscribe { SLog.v(TAG, "[getUnreadNewsCount] force: %s", force) }
            .doOnSuccess { SLog.v(TAG, "[getUnreadNewsCount] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getUnreadNewsCount] failed: %s", it) }

    /**
     * Completion is not logged, only the subscribe and error events.
     */
    override fun readAllNews(): Completable =
        repository.readAllNews()
            .doOnSubscribe { SLog.v(TAG, "[readAllNews] no args") }
            .doOnError { SLog.e(TAG, "[readAllNews] failed: %s", it) }
}
