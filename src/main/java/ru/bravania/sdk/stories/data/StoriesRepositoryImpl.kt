/*
 * Fetches a screen's stories from the network client, drops those whose ids are already in the
 * cached set of shown ids, sorts the rest and caches them as that screen's list to show.
 * getStoriesToShow reads that cached list back without any network call. markSlideShown adds one
 * id to the shown set, and markStoriesCompleted adds every cached story id and then clears the
 * list. All four methods share the per-screen cache entries, so the read and completion calls only
 * find data after getStories has stored some, and every stream subscribes on the injected
 * scheduler.
 */
package ru.bravania.sdk.stories.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Arrays

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.stories.domain.StoriesRepository
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItem
import ru.bravania.sdk.stories.domain.model.StoriesItemEmpty
import ru.bravania.sdk.stories.domain.model.StoriesItemImpl

internal class StoriesRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : StoriesRepository {

    /**
     * A failure from the network or from the cache inside map is replaced by StoriesItemEmpty, so
     * subscribers get a value and never an error.
     */
    override fun getStories(screenName: ScreenName): Single<StoriesItem> = slnetClient.stories
        .getStories(screenName.value)
        .map { response ->
            val completedStepIds = cacheStorage.getShownStoriesStepIds(screenName) ?: intArrayOf()
            SLog.v(TAG, "[getStories] completedStepIds: %s", Arrays.toString(completedStepIds))
            // A story with a null id is checked as INVALID_ID, so it is kept unless -1 was stored
            // as shown; when order is null the id is the sort key, e.g. ids 5 and 3 with no order
            // come out as 3 then 5.
            val storiesToShow = response.stories
                ?.filter { !completedStepIds.contains(it.id ?: INVALID_ID) }
                ?.sortedBy { it.order ?: it.id ?: INVALID_ID }
            cacheStorage.putStoriesToShow(screenName, response.copy(stories = storiesToShow))
            // Reading the list back turns an empty or null filtered list into null, so a screen
            // whose stories were all shown yields StoriesItemEmpty.
            val stories = cacheStorage.getStoriesToShow(screenName)
            if (stories != null) StoriesItemImpl(stories.mapToDomain()) else StoriesItemEmpty
        }
        .onErrorReturn { StoriesItemEmpty }
        .doOnSuccess { SLog.v(TAG, "[getStories] succeed[%s]: %s", screenName, it) }
        .doOnError { SLog.e(TAG, "[getStories] failed[%s]: %s", screenName, it) }
        .subscribeOn(scheduler)

    override fun getStoriesToShow(screenName: ScreenName): Single<StoriesItem> = Single
        .fromCallable {
            // Only cached data is used here, and an empty cached list also gives StoriesItemEmpty.
            val stories = cacheStorage.getStoriesToShow(screenName)
            if (stories != null) {
                StoriesItemImpl(stories.mapToDomain())
            } else {
                StoriesItemEmpty
            }
        }
        .doOnSubscribe { SLog.v(TAG, "[getStoriesToShow] screenName: %s", screenName) }
        .doOnSuccess { SLog.v(TAG, "[getStoriesToShow] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getStoriesToShow] failed: %s", it) }
        .subscribeOn(scheduler)

    override fun markSlideShown(screenName: ScreenName, id: Int): Completable = Completable
        .fromAction {
            val completedStepIds = cacheStorage.getShownStoriesStepIds(screenName)
            // toSet keeps one copy of each id in first-seen order, e.g. stored [1, 2] plus 2 stays
            // [1, 2].
            val newStepIds = (completedStepIds ?: intArrayOf())
                .plus(listOf(id))
                .toSet()
                .toIntArray()
            cacheStorage.putShownStoriesStepIds(screenName, newStepIds)
        }
        .doOnSubscribe { SLog.v(TAG, "[markSlideShown] screenName: %s, id: %s", screenName, id) }
        .doOnComplete { SLog.v(TAG, "[markSlideShown] completed") }
        .doOnError { SLog.e(TAG, "[markSlideShown] failed: %s", it) }
        .subscribeOn(scheduler)

    override fun markStoriesCompleted(screenName: ScreenName): Completable = Completable
        .fromAction {
            // Stories with a null id add nothing, and a missing list adds no ids but still
            // rewrites the set.
            val storyIds = cacheStorage.getStoriesToShow(screenName)?.stories?.mapNotNull { it.id }.orEmpty()
            val completedStepIds = cacheStorage.getShownStoriesStepIds(screenName)
            val newStepIds = (completedStepIds ?: intArrayOf())
                .plus(storyIds)
                .toSet()
                .toIntArray()
            cacheStorage.putShownStoriesStepIds(screenName, newStepIds)
            // Null is stored as an empty list, so getStoriesToShow returns StoriesItemEmpty until
            // getStories fills the list again.
            cacheStorage.putStoriesToShow(screenName, null)
        }
        .doOnSubscribe { SLog.v(TAG, "[markStoriesCompleted] screenName: %s", screenName) }
        .doOnComplete { SLog.v(TAG, "[markStoriesCompleted] completed") }
        .doOnError { SLog.e(TAG, "[markStoriesCompleted] failed: %s", it) }
        .subscribeOn(scheduler)
}
