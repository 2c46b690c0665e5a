/*
 * Five feature flags, each a non-nullable Boolean, compared field by field as a data class.
 */
package ru.bravania.sdk.settings.domain.model

data class SupportedSettings(
    val autostartByDefaults: Boolean,
    val autostartByBattery: Boolean,
    val autostartByAlarms: Boolean,
    val notifications: Boolean,
    val sensors: Boolean
)
