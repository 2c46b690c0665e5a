/*
 * Dagger module that builds the telemetry interactor from the repository and scheduler bound on
 * the component builder. The scope annotation keeps one interactor for each component instance.
 */
package ru.bravania.sdk.telemetry

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractorImpl
import ru.bravania.sdk.telemetry.domain.TelemetryRepository

@Module
class TelemetrySdkModule {
    @TelemetrySdkScope
    @Provides
    fun provideTelemetryInteractor(
        repository: TelemetryRepository,
        scheduler: Scheduler
    ): TelemetryInteractor =
        TelemetryInteractorImpl(repository, scheduler)
}
