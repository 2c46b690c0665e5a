/*
 * Autostart mode driven by a list of alarms, which may be empty.
 */
package ru.bravania.sdk.settings.domain.model

data class AutostartByAlarm(
    val alarms: List<Alarm>,
) : Autostart()
