/*
 * Declares two constants, SAVE_SETTINGS and GET_SETTINGS, as a fixed set of error kinds.
 */
package ru.bravania.app.feature.securitysettings

enum class SecuritySettingsErrors {
    SAVE_SETTINGS, GET_SETTINGS
}
