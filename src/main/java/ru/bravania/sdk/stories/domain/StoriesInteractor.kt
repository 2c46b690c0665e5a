/*
 * Declares stories operations keyed by ScreenName: loading all stories or only those still to
 * show, and recording a shown slide or completed stories.
 */
package ru.bravania.sdk.stories.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItem

interface StoriesInteractor {
    fun getStories(screenName: ScreenName): Single<StoriesItem>
    fun getStoriesToShow(screenName: ScreenName): Single<StoriesItem>
    fun markSlideShown(screenName: ScreenName, id: Int): Completable
    fun markStoriesCompleted(screenName: ScreenName): Completable
}
