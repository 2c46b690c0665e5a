/*
 * Converts domain alarm-list states into widget view models. Each domain state maps to its
 * matching view state and keeps alpha, but only the loaded list carries alarms. Alarms are
 * numbered by their original index and sorted enabled first, then by hour and minute. An add-new
 * item is appended while there are fewer than three alarms.
 */
package ru.bravania.alarmwidget.main.listgeneration

import ru.bravania.alarmwidget.common.model.ItemAlarm
import ru.bravania.alarmwidget.common.model.ItemAlarmAddNew
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.common.model.ItemAlarmListDeviceNotSelected
import ru.bravania.alarmwidget.common.model.ItemAlarmListDeviceNotSupported
import ru.bravania.alarmwidget.common.model.ItemAlarmListImpl
import ru.bravania.alarmwidget.common.model.ItemAlarmListStandaloneMode
import ru.bravania.alarmwidget.common.model.ItemAlarmListUnauthenticated
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.common.model.ItemDayV3
import ru.bravania.alarmwidget.common.model.ItemDayV6
import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSelected
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSupported
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListStandaloneMode
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListUnauthenticated
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6

/**
 * Alarm count at which the add-new row stops being appended.
 */
private const val MAX_ALARM_COUNT = 3

/**
 * Any AlarmList subtype not matched here throws IllegalStateException through error().
 */
fun AlarmList.mapToView(): ItemAlarmList =
    when (this) {
        is AlarmListImpl -> ItemAlarmListImpl(
            deviceId,
            deviceName,
            list.mapListAlarmItemToView(),
            alpha,
            online,
            bleOnline
        )
        is AlarmListDeviceNotSelected       -> ItemAlarmListDeviceNotSelected(alpha)
        is AlarmListDeviceNotSupported      -> ItemAlarmListDeviceNotSupported(alpha)
        is AlarmListUnauthenticated         -> ItemAlarmListUnauthenticated(alpha)
        is AlarmListStandaloneMode          -> ItemAlarmListStandaloneMode(alpha)
        else                                -> error("Invalid AlarmList type: $this")
    }

/**
 * The id is the index before sorting, so ids do not follow the displayed order.
 */
private fun List<AlarmItem>.mapListAlarmItemToView(): List<ItemAlarm> =
    mapIndexed { id, alarm ->
        val map = alarm.days.mapListDayItemToView()
        // && binds tighter than ||. So an enabled alarm with V6 days shows as enabled only if one
        // of them is checked, while any V3 day keeps it enabled. For example, enabled with V6 days
        // all unchecked gives false.
        ItemAlarmImpl(
            id,
            alarm.hours,
            alarm.minutes,
            map,
            alarm.enabled &&
                (map.any { it is ItemDayV6 } && map.any { it.checked } || map.any { it is ItemDayV3 })
        )
    }
        .sortedWith(compareBy<ItemAlarmImpl> { !it.alarmEnabled }
            .thenBy { it.hours }
            .thenBy { it.minutes })
        .appendAddAlarmItemIfNeeded()

/**
 * Both day kinds keep position and checked; only V6 carries text.
 */
private fun List<DayItem>.mapListDayItemToView(): List<ItemDay> =
    map {
        when (it) {
            is DayItemV3 -> ItemDayV3(it.position, it.checked)
            is DayItemV6 -> ItemDayV6(it.position, it.text, it.checked)
            // All new types fails build
        }
    }

/**
 * With 2 alarms the result has 3 items ending in ItemAlarmAddNew; with 3 or more alarms nothing is
 * added.
 */
private fun List<ItemAlarmImpl>.appendAddAlarmItemIfNeeded(): List<ItemAlarm> =
    this + when {
        this.size >= MAX_ALARM_COUNT -> emptyList()
        else -> listOf(ItemAlarmAddNew)
    }
