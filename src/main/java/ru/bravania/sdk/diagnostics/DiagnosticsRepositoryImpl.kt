/*
 * Wraps the blocking settings storage in RxJava types so that reads and writes run on the injected
 * scheduler at subscription time, not on the caller's thread.
 */
package ru.bravania.sdk.diagnostics

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.diagnostics.data.storage.DiagnosticsSettingsStorage
import ru.bravania.sdk.diagnostics.domain.DiagnosticsRepository
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

class DiagnosticsRepositoryImpl(
        private val storage: DiagnosticsSettingsStorage,
        private val scheduler: Scheduler
) : DiagnosticsRepository {

    /**
     * fromCallable defers the storage read until subscription, and an exception thrown by storage
     * reaches the subscriber as onError.
     */
    override fun getSettings(): Single<DiagnosticsSettings> =
            Single
                    .fromCallable { storage.getDiagnosticsSettings() }
                    .subscribeOn(scheduler)

    override fun setSettings(diagnosticsSettings: DiagnosticsSettings): Completable =
            Completable
                    .fromAction { storage.setDiagnosticsSettings(diagnosticsSettings) }
                    .subscribeOn(scheduler)
}
