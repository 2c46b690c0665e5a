/*
 * Formats autostart settings for display through data binding adapters. Each function takes a
 * TextView and a settings item from a layout attribute. It looks up a string resource through the
 * view's context and writes the formatted text. Temperature, voltage and periodic items each have
 * three adapters: one for the current value, one for the lower bound and one for the upper bound.
 * Engine run duration maps each of its fixed cases to a label. The adapters share no state, so
 * data binding can call them in any order, each time the bound expression changes.
 */
package ru.bravania.app.feature.device.settings.autostart

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt
import ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration

/**
 * Temperature steps are stored as positive magnitudes, and setTemperatureValue shows each of these
 * nine values with a minus sign.
 */
private const val TEMPERATURE_VALUE_3 = 3
private const val TEMPERATURE_VALUE_6 = 6
private const val TEMPERATURE_VALUE_9 = 9
private const val TEMPERATURE_VALUE_12 = 12
private const val TEMPERATURE_VALUE_15 = 15
private const val TEMPERATURE_VALUE_18 = 18
private const val TEMPERATURE_VALUE_21 = 21
private const val TEMPERATURE_VALUE_24 = 24
private const val TEMPERATURE_VALUE_27 = 27
/**
 * Voltage steps run from 11.7 to 12.3 in tenths and are matched against the item's value by exact
 * Float equality.
 */
private const val VOLTAGE_VALUE_11_7 = 11.7f
private const val VOLTAGE_VALUE_11_8 = 11.8f
private const val VOLTAGE_VALUE_11_9 = 11.9f
private const val VOLTAGE_VALUE_12_0 = 12.0f
private const val VOLTAGE_VALUE_12_1 = 12.1f
private const val VOLTAGE_VALUE_12_2 = 12.2f
private const val VOLTAGE_VALUE_12_3 = 12.3f
/**
 * Even hour intervals from 2 to 24, each with its own string resource in setPeriodicValue.
 */
private const val PERIODIC_VALUE_2 = 2
private const val PERIODIC_VALUE_4 = 4
private const val PERIODIC_VALUE_6 = 6
private const val PERIODIC_VALUE_8 = 8
private const val PERIODIC_VALUE_10 = 10
private const val PERIODIC_VALUE_12 = 12
private const val PERIODIC_VALUE_14 = 14
private const val PERIODIC_VALUE_16 = 16
private const val PERIODIC_VALUE_18 = 18
private const val PERIODIC_VALUE_20 = 20
private const val PERIODIC_VALUE_22 = 22
private const val PERIODIC_VALUE_24 = 24

/**
 * Bound through the temperatureValue layout attribute. Only the nine step values are negated: a
 * value of 12 formats as -12 in R.string.current_temperature, while any other value, such as 5 or
 * -4, is formatted unchanged.
 */
@BindingAdapter(value = ["temperatureValue"])
fun setTemperatureValue(textView: TextView, temperature: ItemAutostartNegativeInt) {
    textView.text = when (temperature.value) {
        TEMPERATURE_VALUE_3 -> textView.context.getString(R.string.current_temperature).format(-3)
        TEMPERATURE_VALUE_6 -> textView.context.getString(R.string.current_temperature).format(-6)
        TEMPERATURE_VALUE_9 -> textView.context.getString(R.string.current_temperature).format(-9)
        TEMPERATURE_VALUE_12 -> textView.context.getString(R.string.current_temperature)
            .format(-12)
        TEMPERATURE_VALUE_15 -> textView.context.getString(R.string.current_temperature)
            .format(-15)
        TEMPERATURE_VALUE_18 -> textView.context.getString(R.string.current_temperature)
            .format(-18)
        TEMPERATURE_VALUE_21 -> textView.context.getString(R.string.current_temperature)
            .format(-21)
        TEMPERATURE_VALUE_24 -> textView.context.getString(R.string.current_temperature)
            .format(-24)
        TEMPERATURE_VALUE_27 -> textView.context.getString(R.string.current_temperature)
            .format(-27)
        else -> textView.context.getString(R.string.current_temperature).format(temperature.value)
    }
}

/**
 * Formats temperature.min directly into R.string.temperature_from, without the sign change applied
 * to the current value. setTemperatureMax does the same with max and R.string.temperature_to.
 */
@BindingAdapter(value = ["temperatureMin"])
fun setTemperatureMin(textView: TextView, temperature: ItemAutostartNegativeInt) {
    textView.text = textView.context.getString(R.string.temperature_from).format(temperature.min)
}

@BindingAdapter(value = ["temperatureMax"])
fun setTemperatureMax(textView: TextView, temperature: ItemAutostartNegativeInt) {
    textView.text = textView.context.getString(R.string.temperature_to).format(temperature.max)
}

/**
 * The comparison is exact Float equality, so a value such as 11.75 matches no branch and reaches
 * the else path. Either way, the value is formatted into R.string.current_voltage with the
 * specifier that resource defines.
 */
@BindingAdapter(value = ["voltageValue"])
fun setVoltageValue(textView: TextView, voltage: ItemAutostartFloat) {
    textView.text = when (voltage.value) {
        VOLTAGE_VALUE_11_7 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_11_7)
        VOLTAGE_VALUE_11_8 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_11_8)
        VOLTAGE_VALUE_11_9 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_11_9)
        VOLTAGE_VALUE_12_0 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_12_0)
        VOLTAGE_VALUE_12_1 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_12_1)
        VOLTAGE_VALUE_12_2 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_12_2)
        VOLTAGE_VALUE_12_3 -> textView.context.getString(R.string.current_voltage)
            .format(VOLTAGE_VALUE_12_3)
        else -> textView.context.getString(R.string.current_voltage).format(voltage.value)
    }
}

/**
 * The bounds go straight into R.string.voltage_from and R.string.voltage_to; setVoltageMax mirrors
 * this function with max.
 */
@BindingAdapter(value = ["voltageMin"])
fun setVoltageMin(textView: TextView, voltage: ItemAutostartFloat) {
    textView.text = textView.context.getString(R.string.voltage_from).format(voltage.min)
}

@BindingAdapter(value = ["voltageMax"])
fun setVoltageMax(textView: TextView, voltage: ItemAutostartFloat) {
    textView.text = textView.context.getString(R.string.voltage_to).format(voltage.max)
}

/**
 * An even value from 2 to 24 picks a fixed phrase resource, so 6 gives R.string.every_6_hours. Any
 * other value, such as 3 or 0, is passed as a format argument to R.string.current_periodic through
 * Context.getString.
 */
@BindingAdapter(value = ["periodicValue"])
fun setPeriodicValue(textView: TextView, periodic: ItemAutostartInt) {
    textView.text = when (periodic.value) {
        PERIODIC_VALUE_2 -> textView.context.getString(R.string.every_2_hours)
        PERIODIC_VALUE_4 -> textView.context.getString(R.string.every_4_hours)
        PERIODIC_VALUE_6 -> textView.context.getString(R.string.every_6_hours)
        PERIODIC_VALUE_8 -> textView.context.getString(R.string.every_8_hours)
        PERIODIC_VALUE_10 -> textView.context.getString(R.string.every_10_hours)
        PERIODIC_VALUE_12 -> textView.context.getString(R.string.every_12_hours)
        PERIODIC_VALUE_14 -> textView.context.getString(R.string.every_14_hours)
        PERIODIC_VALUE_16 -> textView.context.getString(R.string.every_16_hours)
        PERIODIC_VALUE_18 -> textView.context.getString(R.string.every_18_hours)
        PERIODIC_VALUE_20 -> textView.context.getString(R.string.every_20_hours)
        PERIODIC_VALUE_22 -> textView.context.getString(R.string.every_22_hours)
        PERIODIC_VALUE_24 -> textView.context.getString(R.string.every_24_hours)
        else -> textView.context.getString(R.string.current_periodic, periodic.value)
    }
}

/**
 * Bounds are formatted into R.string.period_from and R.string.period_to with String.format, which
 * uses the default locale.
 */
@BindingAdapter(value = ["periodicMin"])
fun setPeriodicMin(textView: TextView, periodic: ItemAutostartInt) {
    textView.text = textView.context.getString(R.string.period_from).format(periodic.min)
}

@BindingAdapter(value = ["periodicMax"])
fun setPeriodicMax(textView: TextView, periodic: ItemAutostartInt) {
    textView.text = textView.context.getString(R.string.period_to).format(periodic.max)
}

/**
 * With no else branch, this when must cover every case of ItemEngineRunDuration to compile, so any
 * added case needs a label here.
 */
@BindingAdapter(value = ["duration"])
fun setDuration(textView: TextView, duration: ItemEngineRunDuration) {
    textView.text = when (duration) {
        ItemEngineRunDuration.MINUTES_10 -> textView.context.getString(R.string.ten_minutes)
        ItemEngineRunDuration.MINUTES_20 -> textView.context.getString(R.string.twenty_minutes)
        ItemEngineRunDuration.MINUTES_30 -> textView.context.getString(R.string.thirty_minutes)
        ItemEngineRunDuration.INFINITE -> textView.context.getString(R.string.infinite)
    }
}
