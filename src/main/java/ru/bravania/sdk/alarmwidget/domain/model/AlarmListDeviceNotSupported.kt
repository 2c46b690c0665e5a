/*
 * A state with no alarm data; only its type and alpha set it apart.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmListDeviceNotSupported(override val alpha: Float): AlarmList()
