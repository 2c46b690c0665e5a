/*
 * Filled list state with the device id and name, its alarm entries, alpha and two separate online
 * flags.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmListImpl(
    val deviceId: Long,
    val deviceName: String,
    val list: List<ItemAlarm>,
    override val alpha: Float,
    val online: Boolean,
    val bleOnline: Boolean
): ItemAlarmList()
