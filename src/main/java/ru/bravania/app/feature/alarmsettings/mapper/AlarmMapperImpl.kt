/*
 * Converts alarms between device-local view state and a domain model whose time is held relative
 * to GMT. Both directions shift the minute of day by the device zone's raw offset, then wrap the
 * result into 0..1439 to get hour and minute. If the unwrapped value crossed midnight, they move
 * every day one step forward or back so the days stay paired with the time. In the view, days are
 * seven per-day toggles; in the domain, they are only the enabled days.
 */
package ru.bravania.app.feature.alarmsettings.mapper

import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDayName
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.DayOfWeek
import ru.bravania.sdk.settings.domain.model.Time

private const val MIN_MINUTES_COUNT = 0

/**
 * 1440: the modulus for wrapping, and the bound above which a time has moved into the next day.
 */
private const val MINUTES_IN_DAY = 24 * 60

private const val KEEP_CURRENT_DAY = 0
private const val FORWARD = +1
private const val BACKWARD = -1

class AlarmMapperImpl : AlarmMapper {

    /**
     * Only the time zone is read, taken from the default when the mapper is constructed.
     */
    private val calendar = GregorianCalendar()

    /**
     * Time and days come from the same unwrapped local minute. Example: domain 22:30 at +180
     * minutes gives 1350 + 180 = 1530, which wraps to 01:30 and shifts the days forward.
     */
    override fun mapToView(id: Int, alarm: Alarm): AlarmState {
        val localTime = getLocalTime(alarm)
        return AlarmState(
            id = id,
            time = AlarmTime(localTime.hour, localTime.minute),
            days = getLocalDaysOfWeek(alarm).mapToAlarmDays(),
            enabled = alarm.enabled,
        )
    }

    /**
     * Inverse of mapToView. Example: local 01:30 at +180 gives 90 - 180 = -90, so the domain time
     * is 22:30 and the days shift backward.
     */
    override fun mapToDomain(alarm: AlarmState): Alarm {
        val remoteTime = alarm.getRemoteTime()
        val remoteDaysOfWeek = alarm.getRemoteDaysOfWeek()
        return Alarm(
            time = remoteTime,
            daysOfWeek = remoteDaysOfWeek,
            enabled = alarm.enabled,
        )
    }

    /**
     * Drops disabled toggles and keeps the remaining order; an empty or all-off list gives an
     * empty list.
     */
    private fun List<ItemAlarmDay>.mapToDaysOfWeek(): List<DayOfWeek> = this
        .filter { it.enabled }
        .map {
            when (it.dayName) {
                ItemAlarmDayName.MONDAY -> DayOfWeek.MONDAY
                ItemAlarmDayName.TUESDAY -> DayOfWeek.TUESDAY
                ItemAlarmDayName.WEDNESDAY -> DayOfWeek.WEDNESDAY
                ItemAlarmDayName.THURSDAY -> DayOfWeek.THURSDAY
                ItemAlarmDayName.FRIDAY -> DayOfWeek.FRIDAY
                ItemAlarmDayName.SATURDAY -> DayOfWeek.SATURDAY
                ItemAlarmDayName.SUNDAY -> DayOfWeek.SUNDAY
            }
        }

    /**
     * Always yields seven items from Monday to Sunday, each enabled if that day is in the
     * receiver; duplicates in the receiver change nothing.
     */
    private fun List<DayOfWeek>.mapToAlarmDays(): List<ItemAlarmDay> = buildList {
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.MONDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.MONDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.TUESDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.TUESDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.WEDNESDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.WEDNESDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.THURSDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.THURSDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.FRIDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.FRIDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.SATURDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.SATURDAY)
            )
        )
        add(
            ItemAlarmDay(
                dayName = ItemAlarmDayName.SUNDAY,
                enabled = this@mapToAlarmDays.contains(DayOfWeek.SUNDAY)
            )
        )
    }

    // Minute of day after converting between device time zone and GMT; may fall outside a single day.
    private val AlarmState.toDiffInMinutesForGMT: Long
        get() {
            // rawOffset leaves out daylight saving, so the offset is the zone's standard one all
            // year.
            val deviceOffsetInMinutes = TimeUnit.MILLISECONDS.toMinutes(calendar.timeZone.rawOffset.toLong())
            // Example: local 00:30 at +180 gives 30 - 180 = -150, which falls on the previous GMT
            // day.
            return TimeUnit.HOURS.toMinutes(time.hour.toLong()) + time.minute - deviceOffsetInMinutes
        }
    /**
     * Opposite sign from the AlarmState version. Example: domain 23:00 at +180 gives 1380 + 180 =
     * 1560, which falls on the next local day.
     */
    private val Alarm.toDiffInMinutesForGMT: Long get() {
        val deviceOffsetInMinutes = TimeUnit.MILLISECONDS.toMinutes(calendar.timeZone.rawOffset.toLong())
        return time.minuteOfDay + deviceOffsetInMinutes
    }

    private fun AlarmState.getRemoteDaysOfWeek(): List<DayOfWeek> {
        // With hour 0..23 and a raw offset under a day, the value is less than one day outside
        // 0..1439, so a single one-day shift is enough.
        val toDiffInMinutesForGMT = toDiffInMinutesForGMT
        return days
            .mapToDaysOfWeek()
            .let { list ->
                when {
                    toDiffInMinutesForGMT >= MINUTES_IN_DAY -> list.shift(FORWARD)
                    toDiffInMinutesForGMT < MIN_MINUTES_COUNT -> list.shift(BACKWARD)
                    else -> list
                }
            }
            .sorted()
    }

    /**
     * Mirror of getRemoteDaysOfWeek; domain days are used as given, with no filtering.
     */
    private fun getLocalDaysOfWeek(alarm: Alarm): List<DayOfWeek> {
        val toDiffInMinutesForGMT = alarm.toDiffInMinutesForGMT
        return alarm.daysOfWeek
            .let { list ->
                when {
                    toDiffInMinutesForGMT >= MINUTES_IN_DAY -> list.shift(FORWARD)
                    toDiffInMinutesForGMT < MIN_MINUTES_COUNT -> list.shift(BACKWARD)
                    else -> list
                }
            }
            .sorted()
    }

    private fun List<DayOfWeek>.shift(amount: Int): List<DayOfWeek> {
        // Zero returns the list unchanged; the callers here only pass FORWARD or BACKWARD.
        if (amount == KEEP_CURRENT_DAY) return this
        return this.map { it.shift(amount) }
    }

    /**
     * Moves the day by amount days around the week, so Sunday shifted forward gives Monday and
     * Monday shifted backward gives Sunday.
     */
    private fun DayOfWeek.shift(amount: Int): DayOfWeek {
        val days = DayOfWeek.entries
        // mod, unlike %, keeps the index non-negative: ordinal 0 with amount -1 gives 6 for a
        // seven-entry enum.
        return days[(ordinal + amount).mod(days.size)]
    }

    private data class LocalTime(
        val hour: Int,
        val minute: Int,
    )

    private fun getLocalTime(alarm: Alarm): LocalTime {
        /**
         * Adding a day before % brings values from -1440 up into range. Example: -90 becomes 1350,
         * and 1560 becomes 120.
         */
        val totalMinutes =
            (
                alarm.toDiffInMinutesForGMT + MINUTES_IN_DAY
            ) % MINUTES_IN_DAY
        /**
         * Example: 1350 minutes gives hour 22 and leaves 30 minutes.
         */
        val hour = TimeUnit.MINUTES.toHours(totalMinutes).toInt()
        val minutes = (
            totalMinutes - TimeUnit.HOURS.toMinutes(hour.toLong())
        ).toInt()
        return LocalTime(hour, minutes)
    }

    private fun AlarmState.getRemoteTime(): Time {
        // Same wrap as getLocalTime, in the other direction, returning the domain Time.
        val totalMinutes =
            (
                toDiffInMinutesForGMT + MINUTES_IN_DAY
            ) % MINUTES_IN_DAY
        val hour = TimeUnit.MINUTES.toHours(totalMinutes).toInt()
        val minutes = (
            totalMinutes - TimeUnit.HOURS.toMinutes(hour.toLong())
        ).toInt()
        return Time(hour, minutes)
    }
}
