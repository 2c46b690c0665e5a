/*
 * Names the single part of an alarm row that changed, so a partial rebind can refresh just that
 * part.
 */
package ru.bravania.app.feature.alarmsettings.settings.adapter

sealed class AlarmChangePayload {
    object None : AlarmChangePayload()
    object TimeChanged : AlarmChangePayload()
    object DaysChanged : AlarmChangePayload()
    object EnabledChanged : AlarmChangePayload()
    object EditModeChanged : AlarmChangePayload()
}
