/*
 * Tells Dagger how to build the stories interactor from the bound repository and scheduler. The
 * scope annotation keeps one instance per component.
 */
package ru.bravania.sdk.stories

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.stories.domain.StoriesInteractorImpl
import ru.bravania.sdk.stories.domain.StoriesRepository

@Module
class StoriesSdkModule {
  @StoriesSdkScope
  @Provides
  fun provideStoriesInteractor(repository: StoriesRepository, scheduler: Scheduler): StoriesInteractor {
    return StoriesInteractorImpl(repository = repository, scheduler = scheduler)
  }
}
