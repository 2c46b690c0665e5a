/*
 * Entry point the diagnostics component exposes for reading and updating the diagnostics settings
 * asynchronously.
 */
package ru.bravania.sdk.diagnostics.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

interface DiagnosticsInteractor {

    fun getSettings(): Single<DiagnosticsSettings>

    fun setSettings(settings: DiagnosticsSettings): Completable

}
