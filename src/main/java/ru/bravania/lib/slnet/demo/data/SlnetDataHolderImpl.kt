package ru.bravania.lib.slnet.demo.data

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import ru.bravania.lib.slnet.model.event.Event

private const val ARM = "arm"
private const val ARM_START = "arm_start"
private const val ARM_STOP = "arm_stop"
private const val TRUNK = "trunk"
private const val IGN = "ign"
private const val IGN_START = "ign_start"
private const val IGN_STOP = "ign_stop"

private const val EVENT_CODE_ARMED = 1_090
private const val EVENT_CODE_DISARMED = 1_089
private const val EVENT_CODE_TRUNK_OPENED = 1_110
private const val EVENT_CODE_TRUNK_CLOSED = 1_109
private const val EVENT_CODE_ENGINE_STARTED = 601
private const val EVENT_CODE_ENGINE_STOPPED = 602

private const val RU = "ru"
private const val WEEK_DAY_COUNT = 7
private const val MONTH_DAY_COUNT = 30
private const val YEAR_DAY_COUNT = 365
private const val OFFSET_OBD_DATA = 2
private const val GROUP_INTERVAL_DAY = "day"
private const val GROUP_INTERVAL_MONTH = "month"
private const val ONE_HOUR_INTERVAL = 3_600
private const val ONE_MINUTE_INTERVAL = 60
private const val ONE_DAY_INTERVAL = 86_400L
/**
 * Seconds; a month is counted as 30 days, which is 2,592,000 s.
 */
private const val ONE_WEEK_INTERVAL = 7 * ONE_DAY_INTERVAL
private const val ONE_MONTH_INTERVAL = 30 * ONE_DAY_INTERVAL

private fun diffInDays(from: Date, to: Date): Int =
	diffInDays(from.time, to.time)

// Number of days between two millisecond timestamps, rounded up
private fun diffInDays(from: Long, to: Long): Int =
	ceil((to - from) / 1000f / 60f / 60f / 24f).toInt()

/**
 * Moves an event by the day gap to start, rounded up, keeping its local time of day. Timestamps
 * are in seconds. An event 2.3 days before start moves forward 3 days and lands 0.7 day after
 * start.
 */
private fun Event.adjustDate(start: Long): Event {
	// A null timestamp throws IllegalStateException.
	val eventTs = this.timestamp?.toLong() ?: error("eventTs cannot be null")
	val eventTsMillis = TimeUnit.SECONDS.toMillis(eventTs)
	val diffInDays = diffInDays(eventTsMillis, start)
	val calendar = Calendar.getInstance().also { it.time = Date(eventTsMillis) }
	// Adding calendar days keeps the local clock time even across a daylight-saving change.
	calendar.add(Calendar.DAY_OF_MONTH, diffInDays)
	return copy(timestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time))
}

private const val ZERO = 0
private const val KEY_ANDROID_CMD_ORDER = "android_cmd_order"
private const val DEVICE_ID = "device_id"

/**
 * Moves this calendar to local midnight of the given millisecond time and returns that midnight in
 * seconds. The receiver keeps the new time.
 */
private fun Calendar.getDayStartTimestampSeconds(timestamp: Long): Long {
	val ts = timestamp.let {
		setTimeInMillis(it)
		set(Calendar.HOUR_OF_DAY, ZERO)
		set(Calendar.MINUTE, ZERO)
		set(Calendar.SECOND, ZERO)
		set(Calendar.MILLISECOND, ZERO)
		TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
	}
	return ts
}
