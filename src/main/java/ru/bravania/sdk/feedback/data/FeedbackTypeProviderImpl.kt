/*
 * Works out which feedback interface to use. The public call reads any cached entry only to log
 * it, then emits CHATWOOT on the given scheduler. A separate remote path fetches the user profile
 * with the feedback option expanded. It maps the option's numeric value to CHATWOOT or JIRA and
 * stores the result in the cache as a timed entry.
 */
package ru.bravania.sdk.feedback.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slid.model.user.Option
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider
import ru.bravania.sdk.feedback.domain.model.FeedbackInterfaceType

private const val KEY_FEEDBACK_INTERFACE = "feedbackInterface"
private const val CHATWOOT_FEEDBACK_TYPE = 1
/**
 * One day in milliseconds (86,400,000); the soft limit is half of that, 43,200,000 ms.
 */
private const val EXPIRED = 24 * 60 * 60 * 1000L
private const val SOFT_EXPIRED = EXPIRED / 2
private const val TAG = "FeedbackTypeProvider"

internal class FeedbackTypeProviderImpl(
    private val slidClient: SlidClient,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : FeedbackTypeProvider {

    /**
     * Defer runs the cache read at subscription time on the scheduler; the emitted value does not
     * depend on what it finds.
     */
    override fun getFeedbackType(): Single<FeedbackInterfaceType> =
        Single.defer {
            SLog.v(TAG, "[getFeedbackType] cachedFeedType: %s", cacheStorage.getFeedbackType())
            Single.just(FeedbackInterfaceType.CHATWOOT)
        }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getFeedbackType] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getFeedbackType] failed: %s", it) }

    /**
     * Caching comes after the success log, so a failed profile call leaves the cache as it was.
     */
    @Deprecated(message = "")
    private fun getFeedbackTypeRemote(): Single<FeedbackInterfaceType> = slidClient.getUser().profileWithExpand(listOf(KEY_FEEDBACK_INTERFACE))
        .map { getFeedbackInterfaceType(it.user) }
        .subscribeOn(scheduler)
        .doOnSubscribe { SLog.v(TAG, "[getFeedbackTypeRemote] no args") }
        .doOnSuccess { SLog.v(TAG, "[getFeedbackTypeRemote] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getFeedbackTypeRemote] failed: %s", it) }
        .doOnSuccess { cacheStorage.putFeedbackType(createEntry(it)) }

    /**
     * With now = 1,000 the entry gets 86,401,000 as its hard limit and 43,201,000 as its soft one.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        return TypedEntry(data, now, now + EXPIRED, now + SOFT_EXPIRED)
    }

    /**
     * An entry whose ttl equals now still counts as fresh; only a strictly earlier ttl is expired.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean {
        return ttl < timeProvider.now
    }
}

/**
 * A null user, null options or no option with the key all fall through to JIRA.
 */
private fun getFeedbackInterfaceType(user: User?): FeedbackInterfaceType {
    val option = user?.options?.firstOrNull {
        it.name == KEY_FEEDBACK_INTERFACE
    }
    return mapValueToFeedbackInterface(option)
}

/**
 * Only value 1 gives CHATWOOT; any other value or a missing option gives JIRA.
 */
private fun mapValueToFeedbackInterface(option: Option?): FeedbackInterfaceType = when (option?.value) {
    CHATWOOT_FEEDBACK_TYPE -> FeedbackInterfaceType.CHATWOOT
    else -> FeedbackInterfaceType.JIRA
}

/**
 * Both helpers use the same key, so the remote path's write is what the public call's read sees.
 */
private fun CacheStorage.getFeedbackType(): TypedEntry<FeedbackInterfaceType>? = get<FeedbackInterfaceType>(KEY_FEEDBACK_INTERFACE, FeedbackInterfaceType::class.java)
private fun CacheStorage.putFeedbackType(entry: TypedEntry<FeedbackInterfaceType>) = put(KEY_FEEDBACK_INTERFACE, entry)
