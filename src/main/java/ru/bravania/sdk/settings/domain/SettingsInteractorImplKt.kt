/*
 * Keeps only the autostart entries whose kind is enabled by the device's SupportedSettings flags.
 */
package ru.bravania.sdk.settings.domain

import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.AutostartByAlarm
import ru.bravania.sdk.settings.domain.model.AutostartByBattery
import ru.bravania.sdk.settings.domain.model.AutostartByTemperature
import ru.bravania.sdk.settings.domain.model.AutostartPeriodically
import ru.bravania.sdk.settings.domain.model.SupportedSettings

/** Drops the autostart kinds that these settings mark as unsupported. */
internal fun SupportedSettings.filter(autostarts: List<Autostart>): List<Autostart> {
    return with(this) {
        autostarts.filter {
            // Temperature and periodic autostarts share the autostartByDefaults flag. Any other
            // Autostart subtype is always kept, so with every flag false only those unlisted kinds
            // remain.
            when (it) {
                is AutostartByTemperature -> autostartByDefaults
                is AutostartPeriodically -> autostartByDefaults
                is AutostartByBattery -> autostartByBattery
                is AutostartByAlarm -> autostartByAlarms
                else -> true
            }
        }
    }
}

private const val TAG = "SettingsInteractor"
