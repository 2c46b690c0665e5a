/*
 * List state that carries only alpha, with no device or alarm data.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmListDeviceNotSelected(
    override val alpha: Float
): ItemAlarmList()
