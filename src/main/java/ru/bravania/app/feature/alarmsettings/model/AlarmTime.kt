/*
 * Pairs an hour and minute, stored as given without range checks.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmTime(
    val hour: Int,
    val minute: Int,
)
