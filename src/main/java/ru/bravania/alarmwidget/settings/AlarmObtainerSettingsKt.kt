/*
 * Converts settings-domain alarms into the alarm widget's list model. Each Alarm becomes an
 * AlarmItem with its hour, minute, enabled flag and a fixed seven-entry day list. The list is then
 * wrapped with the device id, name, transparency and the two connection flags.
 */
package ru.bravania.alarmwidget.settings

import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.DayOfWeek

internal fun mapToDomain(
    deviceId: Long,
    deviceName: String,
    alarms: List<Alarm>,
    alpha: Float,
    online: Boolean,
    bleOnline: Boolean
): AlarmListImpl =
    AlarmListImpl(
        deviceId,
        deviceName,
        alarms.mapListAlarmToDomain(),
        alpha,
        online,
        bleOnline
    )

private fun List<Alarm>.mapListAlarmToDomain(): List<AlarmItem> =
    map { alarm ->
        val localTime = alarm.localTime
        AlarmItem(
            localTime.hour,
            localTime.minute,
            alarm.daysOfWeek.mapListDayOfWeekToDomain(),
            alarm.enabled
        )
    }

private fun List<DayOfWeek>.mapListDayOfWeekToDomain(): List<DayItem> =
    mutableListOf<DayItem>().apply {
        // Days are always emitted Monday to Sunday, using the INDEX_ constants as positions,
        // whatever the input order. For example, [SUNDAY, MONDAY] gives Monday and Sunday checked
        // and the rest false, duplicates change nothing, and an empty input gives seven unchecked
        // days.
        add(DayItemV3(INDEX_MONDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.MONDAY)))
        add(DayItemV3(INDEX_TUESDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.TUESDAY)))
        add(DayItemV3(INDEX_WEDNESDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.WEDNESDAY)))
        add(DayItemV3(INDEX_THURSDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.THURSDAY)))
        add(DayItemV3(INDEX_FRIDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.FRIDAY)))
        add(DayItemV3(INDEX_SATURDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.SATURDAY)))
        add(DayItemV3(INDEX_SUNDAY, this@mapListDayOfWeekToDomain.contains(DayOfWeek.SUNDAY)))
    }
