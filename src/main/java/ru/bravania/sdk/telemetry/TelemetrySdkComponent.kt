/*
 * Dagger component that exposes the telemetry interactor. The caller must pass a
 * TelemetryRepository and a Scheduler to the builder before build(). TelemetrySdkModule then
 * combines them into a TelemetryInteractorImpl that is kept once per component instance.
 */
package ru.bravania.sdk.telemetry

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryRepository

@TelemetrySdkScope
@Component(
    modules = [
        TelemetrySdkModule::class
    ]
)
interface TelemetrySdkComponent {
    fun getTelemetryInteractor(): TelemetryInteractor

    @Component.Builder
    interface Builder {
        fun build(): TelemetrySdkComponent

        @BindsInstance
        fun repository(repository: TelemetryRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
