/*
 * Dagger component for the diagnostics feature. The builder must receive a DiagnosticsRepository
 * and a Scheduler before build(), and the component then hands out a DiagnosticsInteractor scoped
 * to this component instance.
 */
package ru.bravania.sdk.diagnostics

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsRepository

@DiagnosticsSdkScope
@Component(modules = [DiagnosticsSdkModule::class])
interface DiagnosticsSdkComponent {

    fun getDiagnosticsInteractor(): DiagnosticsInteractor

    @Component.Builder
    interface Builder {

        fun build(): DiagnosticsSdkComponent

        @BindsInstance
        fun repository(repository: DiagnosticsRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }

}
