/*
 * Loads stories for the given screen name as one StoriesResponse.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.stories.StoriesResponse

interface SlnetStoriesService {
    fun getStories(screen: String): Single<StoriesResponse>
}
