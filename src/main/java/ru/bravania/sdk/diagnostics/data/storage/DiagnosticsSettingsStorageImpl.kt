/*
 * Stores the diagnostics enabled flag as a single boolean in a private shared preferences file.
 */
package ru.bravania.sdk.diagnostics.data.storage

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

private const val NAME = "app_prefs"

private const val DIAGNOSTICS_ENABLED = "diagnostics_enabled"

internal class DiagnosticsSettingsStorageImpl(private val context: Context) : DiagnosticsSettingsStorage {

    /**
     * Opened lazily, on the first read or write.
     */
    private val prefs by lazy { context.getSharedPreferences(NAME, MODE_PRIVATE) }

    override fun getDiagnosticsSettings(): DiagnosticsSettings =
            DiagnosticsSettings(
                    enabled = prefs.getBoolean(DIAGNOSTICS_ENABLED, false)
            )

    override fun setDiagnosticsSettings(diagnosticsSettings: DiagnosticsSettings) {
        // commit = true blocks until the value is written to disk.
        prefs.edit(commit = true) {
            putBoolean(DIAGNOSTICS_ENABLED, diagnosticsSettings.enabled)
        }
    }
}
