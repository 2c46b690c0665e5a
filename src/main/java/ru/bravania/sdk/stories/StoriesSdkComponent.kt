/*
 * Dagger component for the stories feature. Callers must supply a scheduler and a stories
 * repository through the builder before build. They get back the scoped interactor built from
 * them.
 */
package ru.bravania.sdk.stories

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.stories.domain.StoriesRepository

@StoriesSdkScope
@Component(modules = [StoriesSdkModule::class])
interface StoriesSdkComponent {

  fun getStoriesInteractor(): StoriesInteractor

  @Component.Builder
  interface Builder {
    @BindsInstance
    fun scheduler(scheduler: Scheduler): Builder
    @BindsInstance
    fun repository(repository: StoriesRepository): Builder
    fun build(): StoriesSdkComponent
  }
}
