/*
 * Keeps the server's text in description; the inherited message stays null.
 */
package ru.bravania.sdk.settings.domain.exception

data class SettingsServerException(val description: String) : SettingsException()
