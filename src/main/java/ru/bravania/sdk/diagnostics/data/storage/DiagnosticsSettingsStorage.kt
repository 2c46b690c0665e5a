/*
 * Synchronous read and write of diagnostics settings, which the repository calls on its scheduler.
 */
package ru.bravania.sdk.diagnostics.data.storage

import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

interface DiagnosticsSettingsStorage {

    fun getDiagnosticsSettings(): DiagnosticsSettings

    fun setDiagnosticsSettings(diagnosticsSettings: DiagnosticsSettings)

}
