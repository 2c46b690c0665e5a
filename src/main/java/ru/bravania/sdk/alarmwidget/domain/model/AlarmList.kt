/*
 * Sealed base for every alarm-list state; each subclass must supply an alpha value.
 */
package ru.bravania.sdk.alarmwidget.domain.model

sealed class AlarmList {
    abstract val alpha: Float
}
