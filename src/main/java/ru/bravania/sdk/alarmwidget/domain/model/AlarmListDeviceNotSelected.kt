/*
 * An alarm-list state with only an alpha value and no device or alarm data.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmListDeviceNotSelected(override val alpha: Float): AlarmList()
