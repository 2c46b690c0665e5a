/*
 * Loads news from the slnet client's news API and maps the responses to domain items, using
 * defaults for missing fields. Each request runs on the core scheduler. The unread count is also
 * kept in user settings storage under one key. A fetched count is stored with a one-minute
 * lifetime, marking all news read stores zero, and unforced reads reuse the stored value until it
 * expires. A demo-mode error from the client becomes DemoNewsException; any other error passes
 * through unchanged.
 */
package ru.bravania.sdk.news.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.news.NewsObjectResponse
import ru.bravania.lib.slnet.model.news.NewsRequest
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.news.domain.NewsRepository
import ru.bravania.sdk.news.domain.exception.DemoNewsException
import ru.bravania.sdk.news.domain.model.NewsContentItem
import ru.bravania.sdk.news.domain.model.NewsItem
import ru.bravania.sdk.news.domain.model.UnreadNewsCountItem

private const val TAG = "NewsRepository"

private const val KEY_UNREAD_NEWS_COUNT = "unread_news_count"

/**
 * A stored unread count is reused for a minute, unless the caller forces a new request.
 */
private val UNREAD_COUNT_TTL = TimeUnit.MINUTES.toMillis(1)

internal class NewsRepositoryImpl(
    private val newsClient: SlnetClient,
    private val userSettingsStorage: CacheStorage,
    private val coreScheduler: Scheduler,
    private val timeProvider: TimeProvider
) : NewsRepository {

    // An absent news list gives an empty list. An entry without an id fails the whole Single
    // through mapToNewsItem, and that error then goes through the same mapping as client errors.
    override fun getNewsList(offset: Int, limit: Int): Single<List<NewsItem>> =
        newsClient.news
            .getNews(NewsRequest(offset = offset, limit = limit))
            .map { data -> data.news.orEmpty().map { it.mapToNewsItem() } }
            .onErrorResumeNext { Single.error(it.mapToDomainError()) }
            .subscribeOn(coreScheduler)
            .doOnSuccess { SLog.v(TAG, "[getNewsList] succeed: %s", it.size) }
            .doOnError { SLog.e(TAG, "[getNewsList] failed: %s", it) }

    // A missing id in the reply falls back to the requested id, and missing content becomes an
    // empty string.
    override fun getNewsContentById(id: Int): Single<NewsContentItem> =
        newsClient.news
            .getNewsContentById(id)
            .map { NewsContentItem(id = it.id ?: id, content = it.content.orEmpty()) }
            .onErrorResumeNext { Single.error(it.mapToDomainError()) }
            .subscribeOn(coreScheduler)
            .doOnError { SLog.e(TAG, "[getNewsContentById] failed: %s", it) }

    override fun getUnreadNewsCount(force: Boolean): Single<UnreadNewsCountItem> =
        Single.defer {
            // A forced read skips storage. Otherwise a stored entry is used only while its ttl is
            // at or after now. Example: stored at now = 1000000 gives ttl 1060000, so a read at
            // 1030000 is served from storage and one at 1060001 goes to the server.
            val cached = if (force) null else getUnreadCountEntry()?.takeIf { it.ttl >= timeProvider.now }
            if (cached != null) {
                Single.just(cached.data)
            } else {
                // A missing count is stored as 0. The value is stored only on success, so a failed
                // request leaves the earlier entry in place.
                newsClient.news
                    .getUnreadNewsCount()
                    .map { UnreadNewsCountItem(count = it.count ?: 0) }
                    .doOnSuccess { putUnreadCount(it) }
                    .onErrorResumeNext { Single.error(it.mapToDomainError()) }
            }
        }
            .subscribeOn(coreScheduler)
            .doOnSuccess { SLog.v(TAG, "[getUnreadNewsCount] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getUnreadNewsCount] failed: %s", it) }

    // The stored count is set to 0 only when the server call succeeds. An unforced
    // getUnreadNewsCount within the next minute then returns 0 without a request.
    override fun readAllNews(): Completable =
        newsClient.news
            .readAllNews()
            .doOnSuccess { putUnreadCount(UnreadNewsCountItem(count = 0)) }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(it.mapToDomainError()) }
            .subscribeOn(coreScheduler)
            .doOnError { SLog.e(TAG, "[readAllNews] failed: %s", it) }

    private fun getUnreadCountEntry(): TypedEntry<UnreadNewsCountItem>? =
        userSettingsStorage.get(KEY_UNREAD_NEWS_COUNT, UnreadNewsCountItem::class.java)

    // ttl and softTtl both get the same time, one minute past now; only ttl is read in this class.
    private fun putUnreadCount(item: UnreadNewsCountItem) {
        val now = timeProvider.now
        userSettingsStorage.put(KEY_UNREAD_NEWS_COUNT, TypedEntry(item, now, now + UNREAD_COUNT_TTL, now + UNREAD_COUNT_TTL))
    }

    /**
     * The date comes in seconds since the epoch.
     */
    private fun NewsObjectResponse.mapToNewsItem() = NewsItem(
        id = id ?: error("NewsObjectResponse.id must not be null"),
        header = header.orEmpty(),
        resource = resource.orEmpty(),
        ref = ref.orEmpty(),
        date = Date(TimeUnit.SECONDS.toMillis(date ?: 0L)),
        isRead = isRead ?: false
    )

    // Only SlnetDemoException is replaced, and the replacement carries its description.
    private fun Throwable.mapToDomainError(): Throwable = when (this) {
        is SlnetDemoException -> DemoNewsException(description)
        else -> this
    }
}
