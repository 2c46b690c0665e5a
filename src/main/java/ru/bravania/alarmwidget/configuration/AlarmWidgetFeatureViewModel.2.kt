package ru.bravania.alarmwidget.configuration

import kotlin.comparisons.compareBy

import ru.bravania.alarmwidget.common.AlarmLoadMethod
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.common.model.ItemDayV3
import ru.bravania.alarmwidget.common.model.ItemDayV6
import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod as DomainAlarmLoadMethod

private const val MAX_ALARM_COUNT = 3
private const val TAG = "AlarmWidgetFeatureViewModel"
private const val ID_ALARMS = 0x1
private const val ID_UPDATE_ALARM = 0x2
private const val ID_DELETE_ALARM = 0x3
private const val ID_APPLY_CHANGES = 0x4
private const val ID_CHECK_DEVICE_ID_MATCH = 0x5

private const val POSITION_DEFAULT = 0

private const val INDEX_MONDAY = 0
private const val INDEX_TUESDAY = 1
private const val INDEX_WEDNESDAY = 2
private const val INDEX_THURSDAY = 3
private const val INDEX_FRIDAY = 4
private const val INDEX_SATURDAY = 5
private const val INDEX_SUNDAY = 6

/**
 * The when has no else, so adding a new ItemDay subtype stops this from compiling until it is
 * mapped.
 */
internal fun List<ItemDay>.mapToDomain(): List<DayItem> = map {
    when (it) {
        is ItemDayV3 -> DayItemV3(it.position, it.checked)
        is ItemDayV6 -> DayItemV6(it.position, it.text, it.checked)
    }
}

private fun AlarmList.mapToView(): List<ItemAlarmImpl> {
    // Only AlarmListImpl exposes the list; any other AlarmList implementation fails here with
    // IllegalStateException.
    check(this is AlarmListImpl) { "Invalid AlarmList type: $this" }
    return list.mapToView()
}

/**
 * Both list extensions erase to the same JVM signature, so distinct JVM names are required. The
 * result lists enabled alarms first, then by hour and minute; a disabled 06:00 comes after an
 * enabled 22:30.
 */
@JvmName("mapListAlarmItemToView")
private fun List<AlarmItem>.mapToView(): List<ItemAlarmImpl> = mapIndexed { index, item ->
    val days = item.days.mapToView()
    // The index is the position in the domain list before sorting, so it still identifies the
    // source item after reordering.
    ItemAlarmImpl(
        index,
        item.hours,
        item.minutes,
        days,
        // An enabled alarm stays active if it has a checked weekday or a single-day item
        item.enabled && (
            (days.any { it is ItemDayV6 } && days.any { it.checked }) || days.any { it is ItemDayV3 }
        )
    )
}.sortedWith(
    compareBy<ItemAlarmImpl>(
        { !it.alarmEnabled },
        { it.hours },
        { it.minutes }
    )
)

@JvmName("mapListDayItemToView")
private fun List<DayItem>.mapToView(): List<ItemDay> = map {
    when (it) {
        is DayItemV3 -> ItemDayV3(it.position, it.checked)
        is DayItemV6 -> ItemDayV6(it.position, it.text, it.checked)
    }
}

/**
 * The when has no else, so a new domain load method must be mapped here before this compiles.
 */
private fun DomainAlarmLoadMethod.mapToView(): AlarmLoadMethod = when (this) {
    DomainAlarmLoadMethod.SETTINGS -> AlarmLoadMethod.SETTINGS
    DomainAlarmLoadMethod.XML_SETTINGS -> AlarmLoadMethod.XML_SETTINGS
}
