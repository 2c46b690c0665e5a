/*
 * Data binding adapters that move alarm model values into views. A list goes to a RecyclerView
 * adapter, the enabled days go to a TextView as text, hours and minutes go to NumberPickers
 * bounded to a 24-hour clock, and a day goes to a toggle button.
 */
package ru.bravania.alarmwidget.configuration

import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.alarmwidget.common.android.getAlarmEnabledDaysString
import ru.bravania.alarmwidget.common.android.getDayString
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * Forwards the data only when the RecyclerView's adapter is a BindableAdapter. Otherwise the value
 * is dropped, which includes the case where no adapter has been set yet.
 */
@BindingAdapter("data")
fun <T> setData(recyclerView: RecyclerView, data: T) {
    val adapter = recyclerView.adapter
    if (adapter is BindableAdapter<*>) {
        (adapter as BindableAdapter<T>).setData(data)
    }
}

@BindingAdapter("alarmEnabledDays")
fun setAlarmEnabledDays(view: TextView, item: ItemAlarmImpl) {
    view.text = view.context.getAlarmEnabledDaysString(item.days)
}

/**
 * The range is set before the value because NumberPicker clamps its value to the current range. An
 * hour of 7 shows as 7 within 0..23.
 */
@BindingAdapter("pickerHours")
fun setPickerHours(view: NumberPicker, item: ItemAlarmImpl) {
    view.minValue = MIN_HOURS
    view.maxValue = MAX_HOURS
    view.value = item.hours.toInt()
}

/**
 * Same order as the hours picker, with the range 0..59.
 */
@BindingAdapter("pickerMinutes")
fun setPickerMinutes(view: NumberPicker, item: ItemAlarmImpl) {
    view.minValue = MIN_MINUTES
    view.maxValue = MAX_MINUTES
    view.value = item.minutes.toInt()
}

/**
 * All three texts get the same label, so the button reads the same whether it is checked or not.
 * Only the checked state follows the item.
 */
@BindingAdapter("day")
fun setDay(view: AppCompatToggleButton, item: ItemDay) {
    view.isChecked = item.checked
    val dayString = view.context.getDayString(item)
    view.textOff = dayString
    view.textOn = dayString
    view.text = dayString
}

private const val MIN_HOURS = 0
private const val MAX_HOURS = 23

private const val MIN_MINUTES = 0
private const val MAX_MINUTES = 59
