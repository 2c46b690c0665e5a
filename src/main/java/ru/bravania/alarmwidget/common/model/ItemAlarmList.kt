/*
 * Sealed base for the alarm list's states, each of which must supply an alpha value.
 */
package ru.bravania.alarmwidget.common.model

sealed class ItemAlarmList {
    abstract val alpha: Float
}
