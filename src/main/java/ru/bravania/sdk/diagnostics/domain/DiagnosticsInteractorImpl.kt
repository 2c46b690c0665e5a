/*
 * Passes both calls straight to the repository and returns its streams unchanged, so the thread
 * the work runs on and the errors emitted are those the repository defines.
 */
package ru.bravania.sdk.diagnostics.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

internal class DiagnosticsInteractorImpl(
        private val repository: DiagnosticsRepository,
        private val scheduler: Scheduler
) : DiagnosticsInteractor {

    override fun getSettings(): Single<DiagnosticsSettings> =
            repository.getSettings()

    override fun setSettings(settings: DiagnosticsSettings): Completable =
            repository.setSettings(settings)
}
