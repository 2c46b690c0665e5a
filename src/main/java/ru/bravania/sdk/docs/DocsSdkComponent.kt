/*
 * Dagger component for the docs feature. The builder takes a DocsRepository and a Scheduler, both
 * required before build(), and the component hands out one scoped DocsInteractor per component
 * instance.
 */
package ru.bravania.sdk.docs

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.docs.domain.DocsRepository

@DocsSdkScope
@Component(modules = [DocsSdkModule::class])
interface DocsSdkComponent {

    fun getDocsInteractor(): DocsInteractor

    @Component.Builder
    interface Builder {

        fun build(): DocsSdkComponent

        @BindsInstance
        fun repository(repository: DocsRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }

}
