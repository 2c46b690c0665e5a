/*
 * Dagger component that builds the SDK interactor from a caller-supplied repository and scheduler;
 * both must be passed to the builder before build(), and each component keeps one interactor.
 */
package ru.gardavex.sdk.smartcomfort

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortRepository

@SmartComfortSdkScope
@Component(modules = [SmartComfortSdkModule::class])
interface SmartComfortSdkComponent {

    fun getInteractor(): SmartComfortInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun repository(repository: SmartComfortRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): SmartComfortSdkComponent
    }
}
