/*
 * Backs a day/hour/minute picker that selects an expiration moment inside the link window read
 * from the interactor. All state lives in one LiveData value that every step replaces through
 * copy(). Init publishes a zero-filled value, then converts the given expirationTime into a day
 * index relative to the window begin plus a local hour and minute. Each change handler stores the
 * new field and calls updatePickerValues. That method rebuilds the labels and min/max bounds, so
 * hours and minutes before the window begin are not offered on day 0.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.bravania.app.feature.sharing.trunk.timeselection.model.TrunkPickerTimeData
import ru.bravania.app.feature.sharing.trunk.utils.formatToTimeUnits
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.model.TrunkLinkExpiration

class TrunkTimeSelectionViewModel(
    private val expirationTime: Long,
    trunkInteractor: TrunkInteractor
) : BaseViewModel() {

    /**
     * Takes the default locale and time zone at construction, so day labels follow the device's
     * local calendar.
     */
    private val pickerDateFormat = SimpleDateFormat("EE, dd MMM", Locale.getDefault())

    private val trunkPickerTimeDataInternal = MutableLiveData<TrunkPickerTimeData>()
    val trunkPickerTimeData: LiveData<TrunkPickerTimeData> get() = trunkPickerTimeDataInternal

    /**
     * Read once at construction, so later changes to the window are not seen; begin and end are
     * epoch milliseconds.
     */
    private val linkExpiration: TrunkLinkExpiration = trunkInteractor.getLinkExpiration()

    init {
        // This must run first, because the later steps copy the current value and a null value
        // would leave them with nothing to set.
        trunkPickerTimeDataInternal.value = defaultPickerTimeData()
        setDefaultPickerValues()
    }

    /**
     * For example, with begin on one local day at 22:00 and expirationTime on the next local day
     * at 09:30, the result is day 1, hour 9, minute 30.
     */
    private fun setDefaultPickerValues() {
        val currentTime = Calendar.getInstance()
        currentTime.timeInMillis = linkExpiration.begin
        // Day numbers are local calendar days since epoch, matching the day labels.
        val currentDay = localDay(currentTime)
        currentTime.timeInMillis = expirationTime
        val desiredDay = localDay(currentTime)
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        trunkPickerTimeDataInternal.value = trunkPickerTimeDataInternal.value?.copy(
            currentDay = (desiredDay - currentDay).toInt(),
            currentHour = hour,
            currentMinute = minute
        )
        updatePickerValues()
    }

    /**
     * The zone and DST offsets move the division boundary to local midnight. For example, 22:00
     * UTC in a UTC+3 zone becomes 01:00 local and counts as the next day.
     */
    private fun localDay(calendar: Calendar): Long =
        (calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / MILLIS_IN_DAY

    /**
     * The value is stored as given; updatePickerValues only recomputes ranges and bounds and never
     * adjusts the stored hour or minute.
     */
    fun onDayChange(newValue: Int) {
        trunkPickerTimeDataInternal.value = trunkPickerTimeDataInternal.value?.copy(currentDay = newValue)
        updatePickerValues()
    }

    fun onHoursChange(newValue: Int) {
        trunkPickerTimeDataInternal.value = trunkPickerTimeDataInternal.value?.copy(currentHour = newValue)
        updatePickerValues()
    }

    fun onMinutesChange(newValue: Int) {
        trunkPickerTimeDataInternal.value = trunkPickerTimeDataInternal.value?.copy(currentMinute = newValue)
        updatePickerValues()
    }

    /**
     * The labels run from minHour to 23 inclusive, so minHour 20 gives four labels.
     */
    private fun generateHourDisplayedValues(minHour: Int) =
        (minHour..HOURS_IN_DAY - 1).map { it.formatToTimeUnits() }.toTypedArray()

    private fun generateMinuteDisplayedValues(minMinute: Int) =
        (minMinute..MINUTES_IN_HOUR - 1).map { it.formatToTimeUnits() }.toTypedArray()

    /**
     * The argument is the window begin, and each label is that instant plus a whole number of
     * 24-hour steps, formatted in local time.
     */
    private fun generateDayDisplayedValues(expirationTimestamp: Long): Array<String> {
        val pickerValues = mutableListOf<Long>()
        // One label per day index up to maxDay; a period crossing two UTC day boundaries yields 2 labels.
        val daysInPeriod = (linkExpiration.end / MILLIS_IN_DAY - linkExpiration.begin / MILLIS_IN_DAY).toInt()
        for (i in 0 until daysInPeriod) {
            pickerValues.add(expirationTimestamp + i * MILLIS_IN_DAY)
        }
        return pickerValues.map { epochMillis ->
            Date(epochMillis)
        }.map { pickerDateFormat.format(it) }.toTypedArray()
    }


    /**
     * For example, with begin at 14:25 and day 0 selected, hours run from 14 to 23. Minutes run
     * from 25 to 59 at hour 14 and from 0 to 59 at any later hour; on later days both ranges start
     * at 0.
     */
    private fun updatePickerValues() {
        val currentTime = Calendar.getInstance()
        currentTime.timeInMillis = linkExpiration.begin
        trunkPickerTimeDataInternal.value = trunkPickerTimeDataInternal.value?.run {
            val minMinute = if (currentDay == 0 && currentHour == currentTime.get(Calendar.HOUR_OF_DAY)) {
                currentTime.get(Calendar.MINUTE)
            } else {
                0
            }
            val minHour = if (currentDay == 0) {
                currentTime.get(Calendar.HOUR_OF_DAY)
            } else {
                0
            }

            // Arguments are evaluated in order, so dayDisplayedValues reads currentTime while it
            // still holds begin. The maxDay block further down moves it to end.
            copy(
                hourDisplayedValues = generateHourDisplayedValues(minHour),
                minuteDisplayedValues = generateMinuteDisplayedValues(minMinute),
                dayDisplayedValues = generateDayDisplayedValues(currentTime.timeInMillis),
                minDay = 0,
                // last selectable day index, counted in whole days since epoch between link begin and end
                maxDay = run {
                    currentTime.timeInMillis = linkExpiration.begin
                    // This uses a plain UTC day number with no zone offset. For example, begin day
                    // 100 and end day 103 give maxDay 2, one less than the three day labels.
                    val beginDay = currentTime.timeInMillis / MILLIS_IN_DAY
                    currentTime.timeInMillis = linkExpiration.end
                    (currentTime.timeInMillis / MILLIS_IN_DAY - beginDay - 1L).toInt()
                },
                minHour = minHour,
                maxHour = 23,
                minMinute = minMinute,
                maxMinute = 59
            )
        }
    }

    /**
     * The value exists only so the copy calls in init have a non-null base to start from.
     */
    private fun defaultPickerTimeData() = TrunkPickerTimeData(0, null, 0, 0, 0, null, 0, 0, 0, null, 0, 0)
}

private const val HOURS_IN_DAY = 24
private const val MINUTES_IN_HOUR = 60
private const val MILLIS_IN_DAY = 86_400_000L
