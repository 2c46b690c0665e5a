/*
 * List state with alpha as its only field, so it carries no alarms.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmListDeviceNotSupported(
    override val alpha: Float
): ItemAlarmList()
