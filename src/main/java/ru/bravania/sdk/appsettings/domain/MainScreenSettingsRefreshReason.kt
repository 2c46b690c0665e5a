/*
 * Module-internal reasons a main screen settings refresh can carry.
 */
package ru.bravania.sdk.appsettings.domain

internal enum class MainScreenSettingsRefreshReason {
    SUBSCRIBED,
    SETTINGS_CHANGED
}
