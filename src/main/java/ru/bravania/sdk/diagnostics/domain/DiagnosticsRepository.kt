/*
 * Asynchronous settings source the interactor delegates to, supplied to the component through its
 * builder.
 */
package ru.bravania.sdk.diagnostics.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

interface DiagnosticsRepository {

    fun getSettings(): Single<DiagnosticsSettings>

    fun setSettings(diagnosticsSettings: DiagnosticsSettings): Completable

}
