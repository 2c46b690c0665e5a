/*
 * Data-binding adapter that writes a float into a TextView through the chart_voltage format
 * string, using the view's context.
 */
@file:JvmName("BatteryBindingKt")

package ru.bravania.app.feature.device.batterychart.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R

/**
 * Установка данных в описание
 */
@BindingAdapter("descriptionText")
fun setBatteryDescription(view: TextView, value: Float) {
    view.text = view.context.getString(
        R.string.chart_voltage,
        value
    )
}
