/*
 * Dagger component that exposes NewsInteractor. Its builder binds a NewsRepository and a Scheduler
 * as instances, and NewsSdkModule builds the interactor from the repository alone.
 */
package ru.bravania.sdk.news

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.news.domain.NewsRepository

@Component(modules = [NewsSdkModule::class])
interface NewsSdkComponent {

    val newsInteractor: NewsInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun repository(repository: NewsRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): NewsSdkComponent
    }
}
