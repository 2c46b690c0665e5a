/*
 * Overrides message, so the text shows in logs and stack traces.
 */
package ru.bravania.sdk.settings.domain.exception

data class SettingsUnsupportedException(override val message: String) : SettingsException()
