/*
 * Turns chart values into voltage labels using a string resource.
 */
package ru.bravania.app.feature.device.batterychart.ui

import android.content.Context

import com.github.mikephil.charting.formatter.ValueFormatter

import ru.bravania.app.R

class BatteryValueFormatter(val context: Context) : ValueFormatter() {
    /**
     * toInt truncates toward zero, so 3.9 becomes 3.
     */
    override fun getFormattedValue(value: Float): String = context.getString(R.string.voltage).format(value.toInt())
}
