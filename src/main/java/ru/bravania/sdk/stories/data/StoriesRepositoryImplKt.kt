/*
 * Keeps stories state in CacheStorage under keys built from a fixed prefix plus the screen's
 * value, one key for the list to show and one for the shown ids. Reads of the list treat an empty
 * list the same as a missing entry. It also maps network story responses to domain StoryItem
 * values, with defaults for null fields.
 */
@file:JvmName("StoriesRepositoryImplKt")

package ru.bravania.sdk.stories.data

import ru.bravania.lib.slnet.model.stories.StoriesResponse
import ru.bravania.lib.slnet.model.stories.StoryResponse
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoryItem

/**
 * A screen value "home" gives the key "storiesStepIdshome", so each screen has separate entries.
 */
private fun storiesStepIdsKey(screenName: ScreenName) = KEY_STORIES_STEP_IDS + screenName.value

private fun storiesToShowKey(screenName: ScreenName) = KEY_STORIES_TO_SHOW + screenName.value

internal fun CacheStorage.putStoriesToShow(screenName: ScreenName, storiesResponse: StoriesResponse?) {
    if (storiesResponse != null) {
        putTyped(storiesToShowKey(screenName), storiesResponse)
    } else {
        // Clearing writes an empty list instead of removing the entry.
        putTyped(storiesToShowKey(screenName), StoriesResponse(stories = emptyList()))
    }
}

internal fun CacheStorage.getStoriesToShow(screenName: ScreenName): StoriesResponse? {
    val stories = getTyped<StoriesResponse>(storiesToShowKey(screenName), StoriesResponse::class.java)
    // A missing entry, a null list and an empty list all return null, so callers only ever get a
    // non-empty list.
    return if (!stories?.stories.isNullOrEmpty()) stories else null
}

internal fun CacheStorage.putShownStoriesStepIds(screenName: ScreenName, ids: IntArray) {
    putTyped(storiesStepIdsKey(screenName), ids)
}

internal fun CacheStorage.getShownStoriesStepIds(screenName: ScreenName): IntArray? {
    // Null when nothing has been stored for this screen.
    return getTyped(storiesStepIdsKey(screenName), IntArray::class.java)
}

internal fun StoriesResponse.mapToDomain(): List<StoryItem> = stories?.map { it.mapToDomain() }.orEmpty()

/**
 * A null id becomes INVALID_ID and a null path becomes an empty string.
 */
private fun StoryResponse.mapToDomain(): StoryItem {
    return StoryItem(
        id = id ?: INVALID_ID,
        path = path ?: EMPTY
    )
}

/**
 * The repository also uses this as the fallback id when filtering and sorting.
 */
internal const val INVALID_ID = -1
private const val EMPTY = ""
internal const val TAG = "StoriesRepository"
private const val KEY_STORIES_TO_SHOW = "storiesToShow"
private const val KEY_STORIES_STEP_IDS = "storiesStepIds"
