/*
 * Immutable description of a time picker: a title and tooltip, which of the day, hour, minute,
 * second and millisecond fields to show, plus each field's maximum and current value. Every flag
 * defaults to false and every number to zero.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

data class TimePickerState(
        val title: String? = null,
        val tooltip: String? = null,
        val showDays: Boolean = false,
        val showHours: Boolean = false,
        val showMinutes: Boolean = false,
        val showSeconds: Boolean = false,
        val showMs: Boolean = false,
        val maxDays: Int = 0,
        val maxHours: Int = 0,
        val maxMinutes: Int = 0,
        val maxSeconds: Int = 0,
        val maxMs: Int = 0,
        val daysValue: Int = 0,
        val hoursValue: Int = 0,
        val minutesValue: Int = 0,
        val secondsValue: Int = 0,
        val msValue: Int = 0,
)
