/*
 * Tells Dagger how to build the diagnostics interactor from the repository and scheduler bound on
 * the component builder.
 */
package ru.bravania.sdk.diagnostics

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractorImpl
import ru.bravania.sdk.diagnostics.domain.DiagnosticsRepository

@Module
class DiagnosticsSdkModule {

    /**
     * Because it is scoped, one component instance reuses a single interactor across every
     * getDiagnosticsInteractor() call.
     */
    @Provides
    @DiagnosticsSdkScope
    fun provideDiagnosticsInteractor(
            repository: DiagnosticsRepository,
            scheduler: Scheduler
    ): DiagnosticsInteractor =
            DiagnosticsInteractorImpl(
                    repository = repository,
                    scheduler = scheduler
            )
}
