/*
 * Converts alarm times between stored and local form with the default zone's raw offset, and fixes
 * weekday positions.
 */
@file:JvmName("CommonKt")

package ru.bravania.alarmwidget.settings

import ru.bravania.alarmwidget.common.formatTime
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.Time
import java.util.Calendar
import java.util.concurrent.TimeUnit

const val INDEX_MONDAY = 0
const val INDEX_TUESDAY = 1
const val INDEX_WEDNESDAY = 2
const val INDEX_THURSDAY = 3
const val INDEX_FRIDAY = 4
const val INDEX_SATURDAY = 5
const val INDEX_SUNDAY = 6

private const val MINUTES_IN_DAY = 24 * 60

val Alarm.localTime: LocalTime
    get() {
        val zoneOffsetInMinutes = TimeUnit.MILLISECONDS.toMinutes(Calendar.getInstance().timeZone.rawOffset.toLong())
        // Adding a whole day before the modulo keeps the result non-negative; with offset +180,
        // stored 22:30 gives (1350 + 180 + 1440) % 1440 = 90, i.e. 01:30.
        val minutesOfDay = (time.minuteOfDay + zoneOffsetInMinutes + MINUTES_IN_DAY) % MINUTES_IN_DAY
        val hours = TimeUnit.MINUTES.toHours(minutesOfDay)
        val minutes = minutesOfDay - TimeUnit.HOURS.toMinutes(hours)
        return LocalTime(hours.toInt().formatTime(), minutes.toInt().formatTime())
    }

val LocalTime.remoteTime: Time
    get() {
        val zoneOffsetInMinutes = TimeUnit.MILLISECONDS.toMinutes(Calendar.getInstance().timeZone.rawOffset.toLong())
        // Parses the texts as numbers, so non-numeric input throws; 01:30 at +180 gives (90 - 180
        // + 1440) % 1440 = 1350, or 22:30.
        val minutesOfDay = (TimeUnit.HOURS.toMinutes(hour.toLong()) + minute.toLong() - zoneOffsetInMinutes + MINUTES_IN_DAY) % MINUTES_IN_DAY
        val hours = TimeUnit.MINUTES.toHours(minutesOfDay)
        val minutes = minutesOfDay - TimeUnit.HOURS.toMinutes(hours)
        return Time(hours.toInt(), minutes.toInt())
    }
