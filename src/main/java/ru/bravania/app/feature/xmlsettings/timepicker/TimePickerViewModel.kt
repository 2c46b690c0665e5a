/*
 * Backs a duration picker for one settings field of one device. It subscribes to the device's
 * settings and reads the field's stored number and time-picker widget description. It splits that
 * number into day, hour, minute, second and millisecond pickers, which it exposes as LiveData.
 * Each whole-unit setter changes one picker, recombines all five into one number in the widget's
 * unit and splits it again, so every picker's bounds and value are recomputed together.
 * putUserValues recombines the pickers the same way and writes the typed result through the
 * interactor; until loading has cached the widget and type, setters and putUserValues change
 * nothing.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.feature.xmlsettings.getNumber
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.app.feature.xmlsettings.isNumber
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimePicker
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimeUnit
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * Loading starts from init, so the interactor and scheduler must be usable as soon as the
 * constructor runs.
 */
class TimePickerViewModel(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

  private val titleInternal = MutableLiveData<String>()
  private val tooltipInternal = MutableLiveData<String>()

  val title: LiveData<String> = titleInternal
  val tooltip: LiveData<String> = tooltipInternal

  /**
   * Each Picker is built in initValues from a visibility flag, a lower bound, an upper bound and
   * the current value, in that argument order.
   */
  private val daysInternal = MutableLiveData<Picker>()
  val days: LiveData<Picker> = daysInternal

  private val hoursInternal = MutableLiveData<Picker>()
  val hours: LiveData<Picker> = hoursInternal

  private val minutesInternal = MutableLiveData<Picker>()
  val minutes: LiveData<Picker> = minutesInternal

  private val secondsInternal = MutableLiveData<Picker>()
  val seconds: LiveData<Picker> = secondsInternal

  private val millisInternal = MutableLiveData<Picker>()
  val millis: LiveData<Picker> = millisInternal

  /**
   * Carries the error of the settings stream; onIncorrectValue fires when the field, its stored
   * value or its time-picker widget is missing.
   */
  val onError: SingleLiveEvent<Throwable> = SingleLiveEvent()
  val onIncorrectValue: SingleLiveEvent<Unit> = SingleLiveEvent()

  /**
   * Cached by loadSettings and read only inside this class; setters and putUserValues depend on
   * them being set.
   */
  private val type = MutableLiveData<Type<*>>()
  private val widget = MutableLiveData<TimePicker>()

  init {
    loadSettings()
  }

  /**
   * The value is not clamped here; updatePickers recombines all pickers and initValues clamps this
   * one back into its range.
   */
  fun setDays(days: Int) {
    daysInternal.value = daysInternal.value?.copy(value = days)
    updatePickers()
  }

  fun setHours(hours: Int) {
    hoursInternal.value = hoursInternal.value?.copy(value = hours)
    updatePickers()
  }

  fun setMinutes(minutes: Int) {
    minutesInternal.value = minutesInternal.value?.copy(value = minutes)
    updatePickers()
  }

  fun setSeconds(seconds: Int) {
    secondsInternal.value = secondsInternal.value?.copy(value = seconds)
    updatePickers()
  }

  /**
   * Caps only from above (maxValue 999 and input 1500 give 999) and does not call updatePickers,
   * so the other pickers keep their bounds; returns null while the picker is not loaded.
   */
  fun setMilliseconds(value: Int): Unit? = millisInternal.value?.let {
    SLog.v(TAG, "[setMilliseconds] value: %s", value)
    val millis = if (value > it.maxValue) it.maxValue else value
    if (millis != it.value) setMillisValue(millis)
  }

  fun putUserValues() {
    type.value?.let { valType ->
      val value = widget.value?.let {
        // A missing or negative picker value counts as 0 in the total.
        val days = (daysInternal.value?.value ?: 0).coerceAtLeast(0)
        val hours = (hoursInternal.value?.value ?: 0).coerceAtLeast(0)
        val min = (minutesInternal.value?.value ?: 0).coerceAtLeast(0)
        val sec = (secondsInternal.value?.value ?: 0).coerceAtLeast(0)
        val ms = (millisInternal.value?.value ?: 0).coerceAtLeast(0)
        val value = parseValue(it, days, hours, min, sec, ms)
        SLog.d(TAG, "[putUserValues] value: %s ", value)
        // A total below the widget's minValue is dropped and replaced by that minValue (or 0),
        // e.g. minValue 5 and a picked total of 3 store 5.
        value.takeIf { it >= (widget.value?.minValue ?: 0) }
      } ?: widget.value?.minValue ?: 0

      // When valueOf yields null nothing is written.
      valType.valueOf(value)?.let {
        SLog.d(TAG, "[putUserValues] type: %s typedValue = %s fieldInfo = %s", valType, it, fieldInfo)
        settingsInteractor.putUserValue(deviceId, fieldInfo.groupName, fieldInfo.fieldId, it)
      }
    }
  }

  private fun loadSettings() {
    SLog.d(TAG, "[loadSettings] no args")
    // Each emission is applied on uiScheduler, so LiveData.value is set there, and each one
    // rebuilds the pickers from the stored value; errors use postValue instead.
    settingsInteractor.observeSettings(deviceId)
        .observeOn(uiScheduler)
        .doOnSubscribe { SLog.d(TAG, "[loadSettings] subscribed") }
        .doFinally { SLog.d(TAG, "[loadSettings] finally") }
        .subscribe(
            {
              SLog.d(TAG, "[loadSettings] settings: %s", it)
              it.context.apply {
                getField(fieldInfo.fieldId)?.also { field ->
                  titleInternal.value = field.name
                  tooltipInternal.value = field.tooltip

                  type.value = getType(fieldInfo.fieldId)
                  // Without a timePicker the cached widget keeps its earlier value, and
                  // initFieldParams then reports onIncorrectValue.
                  field.widget?.timePicker?.also {
                    widget.value = it
                  }
                  initFieldParams(this, field)
                } ?: onIncorrectValue.call()

              }
            },
            {
              SLog.e(TAG, "[loadSettings] failed: %s", it)
              onError.postValue(it)
            }
        ).also { add(1, it) }
  }

  private fun initFieldParams(context: XmlSettingsContext, field: Field) {
    // When isNumber rejects the stored value, the field default is used if numeric, otherwise 0.
    context.getValue(fieldInfo.fieldId)?.let {
      val number =
          if (it.isNumber()) it.getNumber()
          else field.defaultValue?.takeIf { value -> value.isNumber() }?.getNumber() ?: 0

      field.widget?.timePicker?.also { picker ->
        initValues(picker, number)
      } ?: onIncorrectValue.call()

    } ?: onIncorrectValue.call()
  }

  private fun initValues(timePicker: TimePicker, value: Int) {
    // Upper bound for the largest shown unit: min of maxCount and the bound derived from maxValue,
    // whichever exist; with neither it is 0 when days are shown, else Int.MAX_VALUE.
    val maxOfMax = timePicker.maxCount?.let { maxCount ->
      timePicker.maxValue?.let { maxValue -> min(maxCount, getMaxIntervalFromValue(timePicker, maxValue)) }
      ?: maxCount
    } ?: timePicker.maxValue?.let { maxValue -> getMaxIntervalFromValue(timePicker, maxValue) }
    ?: timePicker.maxCount
    ?: if (timePicker.showDays) 0 else Int.MAX_VALUE

    // Lower bound in the smallest shown unit: max of minCount and the bound derived from minValue,
    // whichever exist, else 0.
    val minOfMax = timePicker.minCount?.let { minCount ->
      timePicker.minValue?.let { minValue -> max(minCount, getMinIntervalFromValue(timePicker, minValue)) }
      ?: minCount
    } ?: timePicker.minValue?.let { minValue -> getMinIntervalFromValue(timePicker, minValue) }
    ?: timePicker.minCount
    ?: 0

    // duration of the value in the unit of the picker
    val duration = value.toDuration(getDurationUnit(timePicker))

    /* get each unit from duration
    * they are limited in the parts below
    * */
    val selectedDays = duration.inWholeDays
    // toComponents yields hours 0–23, minutes and seconds 0–59 and the sub-second part in
    // nanoseconds, e.g. 90061 seconds give 1 day, 1 h, 1 min, 1 s, 0 ns.
    val selectedHours = duration.toComponents { _, hours, _, _, _ -> hours }
    val selectedMinutes = duration.toComponents { _, _, min, _, _ -> min }
    val selectedSeconds = duration.toComponents { _, _, _, sec, _ -> sec }
    val selectedMillis = duration.toComponents { _, _, _, _, ns -> ns }

    SLog.w(TAG, "[initValues] minOfMax = %s duration = %s days = %s, hours = %s, minutes = %s, seconds = %s, nanoseconds = %s", maxOfMax, duration, selectedDays, selectedHours, selectedMinutes, selectedSeconds, selectedMillis)

    // Use system calendar to get real timings
    val calendar = Calendar.getInstance()

    // Get max value for each unit from calendar
    val hoursMax = calendar.getMaximum(Calendar.HOUR_OF_DAY)
    val minutesMax = calendar.getMaximum(Calendar.MINUTE)
    val secondsMax = calendar.getMaximum(Calendar.SECOND)
    val millisMax = calendar.getMaximum(Calendar.MILLISECOND)

    // Initialize Days picker
    val daysMin = if (timePicker.showHours) 0 else min(minOfMax, maxOfMax)
    val daysMax = maxOfMax
    // coerceIn throws if the lower bound exceeds the upper one, so the lower bound is capped at the
    // computed maximum.
    val daysVal = selectedDays.toInt().coerceIn(daysMin..daysMax)
    daysInternal.value = Picker(timePicker.showDays, daysMin, daysMax, daysVal)

    // Initialize Hours picker
    // With days shown, hours use the full 0..23 range; without them maxOfMax also caps the hours.
    val maxHours = if (timePicker.showDays) hoursMax else min(maxOfMax, hoursMax)
    // minOfMax becomes the hours floor only when minutes are hidden and no days are selected; once
    // a larger unit is non-zero the lower pickers start from 0.
    val minHours = if (timePicker.showMinutes || selectedDays > 0) 0 else min(minOfMax, maxHours)
    val valHours = selectedHours.coerceIn(minHours..maxHours)
    hoursInternal.value = Picker(timePicker.showHours, minHours, maxHours, valHours)

    // Initialize Minutes picker
    val minMinutes = if (timePicker.showSeconds || (selectedDays + selectedHours) > 0) 0 else minOfMax
    // With hours shown, minutes take the calendar's full range; otherwise maxOfMax also caps them.
    val maxMinutes = if (timePicker.showHours) minutesMax else min(maxOfMax, minutesMax)
    val valMinutes = selectedMinutes.coerceIn(minMinutes..maxMinutes)
    minutesInternal.value = Picker(timePicker.showMinutes, minMinutes, maxMinutes, valMinutes)

    // Initialize Seconds picker
    val minSeconds = if (timePicker.showMilliseconds || (selectedDays + selectedHours + selectedMinutes) > 0) 0 else minOfMax
    // Seconds follow the same rule, using minutes as the next larger unit.
    val maxSeconds = if (timePicker.showMinutes) secondsMax else min(maxOfMax, secondsMax)
    val valSeconds = selectedSeconds.coerceIn(minSeconds..maxSeconds)
    secondsInternal.value = Picker(timePicker.showSeconds, minSeconds, maxSeconds, valSeconds)

    // Initialize Milliseconds picker
    val minMillis = if ((selectedDays + selectedHours + selectedMinutes + selectedSeconds) > 0) 0 else minOfMax
    val maxMillis = if (timePicker.showSeconds) millisMax else min(maxOfMax, millisMax)
    // The nanosecond component is converted to whole milliseconds before clamping, e.g. 500 000
    // 000 ns gives 500.
    val valMillis = selectedMillis.toDuration(DurationUnit.NANOSECONDS).toInt(DurationUnit.MILLISECONDS).coerceIn(minMillis..maxMillis)
    millisInternal.value = Picker(timePicker.showMilliseconds, minMillis, maxMillis, valMillis)
  }

  /**
   * Converts minValue to the smallest shown unit and keeps it only if it fits within one calendar
   * field, e.g. with seconds smallest, 90 seconds exceed 59 and give 0; days are not capped.
   */
  private fun getMinIntervalFromValue(timePicker: TimePicker, minValue: Int): Int {
    val duration = minValue.toDuration(getDurationUnit(timePicker))
    val calendar = Calendar.getInstance()

    return when {
      timePicker.showMilliseconds -> {
        val millis = duration.toInt(DurationUnit.MILLISECONDS)
        return if (millis <= calendar.getMaximum(Calendar.MILLISECOND)) millis else 0
      }
      timePicker.showSeconds -> {
        val sec = duration.toInt(DurationUnit.SECONDS)
        return if (sec <= calendar.getMaximum(Calendar.SECOND)) sec else 0
      }
      timePicker.showMinutes -> {
        val min = duration.toInt(DurationUnit.MINUTES)
        return if (min <= calendar.getMaximum(Calendar.MINUTE)) min else 0
      }
      timePicker.showHours -> {
        val hrs = duration.toInt(DurationUnit.HOURS)
        return if (hrs <= calendar.getMaximum(Calendar.HOUR_OF_DAY)) hrs else 0
      }
      timePicker.showDays -> {
        return duration.toInt(DurationUnit.DAYS)
      }
      else -> {
        timePicker.minCount ?: 0
      }
    }
  }

  private fun getMaxIntervalFromValue(timePicker: TimePicker, maxValue: Int): Int {
    val duration = maxValue.toDuration(getDurationUnit(timePicker))

    return when {
      // Subtracts the most each shown smaller picker can add, so the largest unit at its maximum
      // plus all the others at theirs still fits maxValue, e.g. days and hours shown, maxValue 72
      // h: 72 h − 23 h = 49 h, giving 2 days.
      timePicker.showDays -> {
        (duration - getMaxHoursPeriod(timePicker) - getMaxMinutesPeriod(timePicker) - getMaxSecondsPeriod(timePicker) - getMaxMillisPeriod(timePicker)).toInt(DurationUnit.DAYS)
      }
      timePicker.showHours -> {
        return (duration - getMaxMinutesPeriod(timePicker) - getMaxSecondsPeriod(timePicker) - getMaxMillisPeriod(timePicker)).toInt(DurationUnit.HOURS)
      }
      timePicker.showMinutes -> {
        return (duration - getMaxSecondsPeriod(timePicker) - getMaxMillisPeriod(timePicker)).toInt(DurationUnit.MINUTES)
      }
      timePicker.showSeconds -> {
        return (duration - getMaxMillisPeriod(timePicker)).toInt(DurationUnit.SECONDS)
      }
      timePicker.showMilliseconds -> {
        duration.toInt(DurationUnit.MILLISECONDS)
      }
      else -> {
        // With no picker shown, maxCount is used, floored at 0.
        timePicker.maxCount?.coerceAtLeast(0) ?: 0
      }
    }
  }

  private fun getMaxHoursPeriod(timePicker: TimePicker) = if (timePicker.showHours) getMaxPeriodDuration(DurationUnit.HOURS, DurationUnit.DAYS) else Duration.ZERO

  private fun getMaxMinutesPeriod(timePicker: TimePicker) = if (timePicker.showMinutes) getMaxPeriodDuration(DurationUnit.MINUTES, DurationUnit.HOURS) else Duration.ZERO

  private fun getMaxSecondsPeriod(timePicker: TimePicker) = if (timePicker.showSeconds) getMaxPeriodDuration(DurationUnit.SECONDS, DurationUnit.MINUTES) else Duration.ZERO

  private fun getMaxMillisPeriod(timePicker: TimePicker) = if (timePicker.showMilliseconds) getMaxPeriodDuration(DurationUnit.MILLISECONDS, DurationUnit.SECONDS) else Duration.ZERO

  /**
   * The span just below one nextUnit, e.g. 1 h − 1 min = 59 min; the callers use Duration.ZERO for
   * hidden pickers.
   */
  private fun getMaxPeriodDuration(unit: DurationUnit, nextUnit: DurationUnit) = 1.toDuration(nextUnit) - 1.toDuration(unit)

  private fun parseValue(timePicker: TimePicker, days: Int, hour: Int, min: Int, sec: Int, millis: Int): Int {
    // Sums all components and converts to the widget unit with toInt, which drops the remainder,
    // e.g. with minutes as the unit, 1 h 30 min 45 s gives 90.
    val time = days.toDuration(DurationUnit.DAYS) + hour.toDuration(DurationUnit.HOURS) + min.toDuration(DurationUnit.MINUTES) + sec.toDuration(DurationUnit.SECONDS) + millis.toDuration(DurationUnit.MILLISECONDS)
    SLog.w(TAG, "[parseValue] days = %s, hours = %s, min = %s, sec = %s, ms = %s, time = %s", days, hour, min, sec, millis, time.toInt(getDurationUnit(timePicker)))
    return time.toInt(getDurationUnit(timePicker))
  }

  /**
   * Feeding the total back through initValues recomputes every range, e.g. dropping days from 1 to
   * 0 can raise the hours floor back to minOfMax when minutes are hidden.
   */
  private fun updatePickers() {
    widget.value?.also { widget ->
      val days = (daysInternal.value?.value ?: 0).coerceAtLeast(0)
      val hours = (hoursInternal.value?.value ?: 0).coerceAtLeast(0)
      val min = (minutesInternal.value?.value ?: 0).coerceAtLeast(0)
      val sec = (secondsInternal.value?.value ?: 0).coerceAtLeast(0)
      val ms = (millisInternal.value?.value ?: 0).coerceAtLeast(0)

      val time = parseValue(widget, days, hours, min, sec, ms)

      this.widget.value?.also { initValues(it, time) }
    }
  }

  /**
   * valueType gives the unit of the stored number; UNSPECIFIED falls back to the smallest shown
   * unit.
   */
  private fun getDurationUnit(timePicker: TimePicker): DurationUnit {
    return when (timePicker.valueType) {
      TimeUnit.DAYS -> DurationUnit.DAYS
      TimeUnit.HOURS -> DurationUnit.HOURS
      TimeUnit.MINUTES -> DurationUnit.MINUTES
      TimeUnit.SECONDS -> DurationUnit.SECONDS
      TimeUnit.MILLIS -> DurationUnit.MILLISECONDS
      TimeUnit.UNSPECIFIED -> getMinDurationUnit(timePicker)
    }
  }

  /**
   * Checked from smallest to largest unit; with no picker shown, seconds are used.
   */
  private fun getMinDurationUnit(timePicker: TimePicker): DurationUnit {
    return when {
      timePicker.showMilliseconds -> DurationUnit.MILLISECONDS
      timePicker.showSeconds -> DurationUnit.SECONDS
      timePicker.showMinutes -> DurationUnit.MINUTES
      timePicker.showHours -> DurationUnit.HOURS
      timePicker.showDays -> DurationUnit.DAYS
      else -> DurationUnit.SECONDS
    }
  }

  private fun setMillisValue(millis: Int) {
    this.takeIf { millisInternal.value?.value != millis }
    // Only the millisecond picker changes; the other pickers and their bounds stay as they were.
    millisInternal.value = millisInternal.value?.copy(value = millis)
  }

  companion object {
    private const val TAG = "TimePickerViewModel"
  }
}
