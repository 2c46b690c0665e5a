/*
 * Holds the state of a date and time picker whose choice may not be later than the moment the view
 * model was created. When monthLimit is given, the choice also may not be earlier than that many
 * months before that moment. On creation it loads the last chosen moment from trackDateStorage,
 * clamps it into range and publishes it as an ItemDateTime through itemDateTime. onDateChange and
 * onTimeChange rebuild the moment from the picker input, cap the hour and then the minute on
 * today's date, and publish a fresh ItemDateTime. onApplyPeriodClick writes the published moment
 * back to storage.
 */
package ru.bravania.app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.bravania.app.dialog.model.ItemDateTime
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.TimeProvider

/**
 * These caps apply to any day other than today, where the full hour and minute range stays open.
 */
private val MAX_HOUR = 23

private val MAX_MINUTE = 59

class DateTimePickerViewModel(
    private val monthLimit: Int?,
    private val timeProvider: TimeProvider,
    private val trackDateStorage: TrackDateStorage
): BaseViewModel() {

    private val dateFormat = SimpleDateFormat("EE dd MMMM", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * This is read once at construction, so the upper bound stays fixed for this view model's
     * lifetime even as real time moves on.
     */
    private val now = timeProvider.now

    /**
     * This is the lower bound: now moved back monthLimit months, so 15 March 10:00 with monthLimit
     * 2 gives 15 January 10:00. Without a limit it is never used as a bound.
     */
    private val minCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            timeInMillis = now

            if (monthLimit != null) {
                add(Calendar.MONTH, -monthLimit)
            }
        }
    }

    private val nowCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            time = Date(now)
        }
    }

    private val itemDateTimeInternal = MutableLiveData<ItemDateTime>()
    val itemDateTime: LiveData<ItemDateTime> = itemDateTimeInternal

    init {
        getTrackDateTimeInfo()
    }

    private fun getTrackDateTimeInfo() {
        val storedPeriod = trackDateStorage.lastPeriod
        // A stored moment older than the lower bound is replaced by a copy of minCalendar, so the
        // bound calendar itself is never handed out. With no limit, the stored value is used as
        // is.
        val lastDateOfTrack = if (monthLimit != null && storedPeriod.time.before(minCalendar.time)) {
            Calendar.getInstance().apply { time = minCalendar.time }
        } else {
            storedPeriod
        }

        val maxHour = getMaxHour(lastDateOfTrack)
        val maxMinute = getMaxMinute(lastDateOfTrack)

        itemDateTimeInternal.setDistinctValue(
            ItemDateTime(
                minDate = if (monthLimit != null) minCalendar.time else null,
                maxDate = nowCalendar.time,
                currentDate = lastDateOfTrack.time,
                formattedDate = dateFormat.format(lastDateOfTrack.time),
                maxHour = maxHour,
                maxMinute = maxMinute,
                currentHour = getCurrentHour(lastDateOfTrack, maxHour),
                currentMinute = getCurrentMinute(lastDateOfTrack, maxHour, maxMinute),
                formattedTime = timeFormat.format(lastDateOfTrack.time)
            )
        )
    }

    // monthOfYear -- 0-11 range
    fun onDateChange(
        year: Int,
        monthOfYear: Int,
        day: Int
    ) {
        itemDateTimeInternal.value?.currentHour?.let { hour ->
            itemDateTimeInternal.value?.currentMinute?.let { minute ->
                val current = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }

                val maxHour = getMaxHour(current)
                val maxMinute = getMaxMinute(current)

                // The hour is capped and written back before the minute is worked out, because
                // getCurrentMinute reads the hour from the calendar. With now at 14:30 and 16:45
                // picked today, the hour becomes 14 and then the minute becomes 30.
                current.set(
                    Calendar.HOUR_OF_DAY,
                    getCurrentHour(current, maxHour)
                )

                current.set(
                    Calendar.MINUTE,
                    getCurrentMinute(
                        calendar = current,
                        maxHour = maxHour,
                        maxMinute = maxMinute
                    )
                )

                itemDateTimeInternal.setDistinctValue(
                    ItemDateTime(
                        minDate = if (monthLimit != null) minCalendar.time else null,
                        maxDate = nowCalendar.time,
                        currentDate = current.time,
                        formattedDate = dateFormat.format(current.time),
                        maxHour = maxHour,
                        maxMinute = maxMinute,
                        currentHour = current.get(Calendar.HOUR_OF_DAY),
                        currentMinute = current.get(Calendar.MINUTE),
                        formattedTime = timeFormat.format(current.time)
                    )
                )
            }
        }
    }

    // hourOfDay -- 0-23 range
    // minute -- 0-59 range
    fun onTimeChange(
        hourOfDay: Int,
        minute: Int
    ) {
        // This keeps the date of the current selection and replaces only the time; nothing happens
        // before a value has been published.
        itemDateTimeInternal.value?.currentDate?.let { date ->
            val current = Calendar.getInstance().apply {
                time = date

                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
            }

            val maxHour = getMaxHour(current)
            val maxMinute = getMaxMinute(current)

            current.set(
                Calendar.HOUR_OF_DAY,
                getCurrentHour(
                    calendar = current,
                    maxHour = maxHour
                )
            )

            current.set(
                Calendar.MINUTE,
                getCurrentMinute(
                    calendar = current,
                    maxHour = maxHour,
                    maxMinute = maxMinute
                )
            )

            itemDateTimeInternal.value = ItemDateTime(
                minDate = if (monthLimit != null) minCalendar.time else null,
                maxDate = nowCalendar.time,
                currentDate = current.time,
                formattedDate = dateFormat.format(current.time),
                maxHour = maxHour,
                maxMinute = maxMinute,
                currentHour = current.get(Calendar.HOUR_OF_DAY),
                currentMinute = current.get(Calendar.MINUTE),
                formattedTime = timeFormat.format(current.time)
            )
        }
    }

    /**
     * This stores a new Calendar copy of the published moment. It does nothing when no value is
     * published, and throws if that value's currentDate is null.
     */
    fun onApplyPeriodClick() {
        itemDateTimeInternal.value?.let {
            trackDateStorage.lastPeriod = Calendar.getInstance().apply {
                time = it.currentDate!!
            }
        }
    }

    /**
     * On today's date the latest selectable hour is the hour of now, so 14 at 14:30; any other day
     * allows up to 23.
     */
    private fun getMaxHour(currentDate: Calendar): Int =
        if (DateUtil.isSameDay(currentDate.time, nowCalendar.time)) {
            nowCalendar.get(Calendar.HOUR_OF_DAY)
        } else {
            MAX_HOUR
        }

    /**
     * This pairs with getMaxHour: today's cap is the minute of now, and other days allow up to 59.
     */
    private fun getMaxMinute(currentDate: Calendar): Int =
        if (DateUtil.isSameDay(currentDate.time, nowCalendar.time)) {
            nowCalendar.get(Calendar.MINUTE)
        } else {
            MAX_MINUTE
        }

    /**
     * The hour is lowered to maxHour only when the calendar is on today's date and past it; other
     * days and earlier hours pass through.
     */
    private fun getCurrentHour(
        calendar: Calendar,
        maxHour: Int
    ): Int {

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        return if (DateUtil.isSameDay(calendar.time, nowCalendar.time) && currentHour > maxHour) {
            maxHour
        } else {
            currentHour
        }
    }

    private fun getCurrentMinute(
        calendar: Calendar,
        maxHour: Int,
        maxMinute: Int
    ): Int {

        val currentMinute = calendar.get(Calendar.MINUTE)

        // The minute is capped only in the last allowed hour. With now at 14:30, 14:50 becomes
        // 14:30, while 13:50 stays unchanged because its hour is below 14.
        return if (DateUtil.isSameDay(calendar.time, nowCalendar.time)
            && calendar.get(Calendar.HOUR_OF_DAY) == maxHour
            && calendar.get(Calendar.MINUTE) > maxMinute) {
            maxMinute
        } else {
            currentMinute
        }
    }
}
