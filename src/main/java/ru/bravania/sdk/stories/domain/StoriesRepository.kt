/*
 * Declares the data source behind the stories operations, with the same four calls as the
 * interactor, each keyed by ScreenName.
 */
package ru.bravania.sdk.stories.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItem

interface StoriesRepository {
    fun getStories(screenName: ScreenName): Single<StoriesItem>
    fun getStoriesToShow(screenName: ScreenName): Single<StoriesItem>
    fun markSlideShown(screenName: ScreenName, id: Int): Completable
    fun markStoriesCompleted(screenName: ScreenName): Completable
}
