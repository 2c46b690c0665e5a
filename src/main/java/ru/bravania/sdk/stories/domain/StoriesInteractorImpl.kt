/*
 * Implements the stories operations by passing each call straight to the repository. Only
 * getStories and markStoriesCompleted move their results onto the injected scheduler with
 * observeOn.
 */
package ru.bravania.sdk.stories.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItem

class StoriesInteractorImpl(
    private val repository: StoriesRepository,
    private val scheduler: Scheduler
) : StoriesInteractor {

    override fun getStories(screenName: ScreenName): Single<StoriesItem> =
        repository.getStories(screenName).observeOn(scheduler)

    /**
     * There is no observeOn here, so the result arrives on whichever thread the repository's
     * Single emits on.
     */
    override fun getStoriesToShow(screenName: ScreenName): Single<StoriesItem> =
        repository.getStoriesToShow(screenName)

    /**
     * Like getStoriesToShow, this completes on the repository's own thread rather than on the
     * scheduler.
     */
    override fun markSlideShown(screenName: ScreenName, id: Int): Completable =
        repository.markSlideShown(screenName, id)

    override fun markStoriesCompleted(screenName: ScreenName): Completable =
        repository.markStoriesCompleted(screenName).observeOn(scheduler)
}
