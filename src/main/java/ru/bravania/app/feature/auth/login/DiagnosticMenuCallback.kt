/*
 * Receives the two item clicks of the diagnostics popup menu.
 */
package ru.bravania.app.feature.auth.login

interface DiagnosticMenuCallback {
    fun onShareLogsMenuItemClick()
    fun onClearLogsMenuItemClick()
}
