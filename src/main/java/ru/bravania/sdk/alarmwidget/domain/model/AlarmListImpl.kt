/*
 * The only alarm-list state here that carries alarms, along with device id, name and the online
 * and bleOnline flags.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmListImpl(
    val deviceId: Long,
    val deviceName: String,
    val list: List<AlarmItem>,
    override val alpha: Float,
    val online: Boolean,
    val bleOnline: Boolean
) : AlarmList()
