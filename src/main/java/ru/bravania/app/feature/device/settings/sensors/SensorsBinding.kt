/*
 * Turns a sensor's numeric level into localized text for data-binding layouts. The three level
 * adapters share the private mapping below, which sorts value into eight bands covering 0 to 14.
 * The maxSensor adapter only formats the sensor's upper limit. Values outside every band fall back
 * to the sensor's own min or max.
 */
package ru.bravania.app.feature.device.settings.sensors

import android.content.Context
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.lib.log.SLog

private const val TAG = "SensorBinding"

/**
 * The bands are inclusive and leave no gaps: 0, 1, 2, 3–5, 6–7, 8–10, 11–13 and 14, so any value
 * from 0 to 14 matches exactly one branch.
 */
private const val OFF_START_VALUE = 0
private const val OFF_END_VALUE = 0

private const val MIN_START_VALUE = 1
private const val MIN_END_VALUE = 1

private const val VERY_LOW_START_VALUE = 2
private const val VERY_LOW_END_VALUE = 2

private const val LOW_START_VALUE = 3
private const val LOW_END_VALUE = 5

private const val AVERAGE_START_VALUE = 6
private const val AVERAGE_END_VALUE = 7

private const val HIGH_START_VALUE = 8
private const val HIGH_END_VALUE = 10

private const val VERY_HIGH_START_VALUE = 11
private const val VERY_HIGH_END_VALUE = 13

private const val MAX_START_VALUE = 14
private const val MAX_END_VALUE = 14

@BindingAdapter("weakSensor")
fun TextView.setWeakSensorValue(sensor: ItemSensor) {
    text = sensor.getString(context)
}

@BindingAdapter("shockSensor")
fun TextView.setShockSensorValue(sensor: ItemSensor) {
    text = sensor.getString(context)
}

@BindingAdapter("tiltSensor")
fun TextView.setTiltSensorValue(sensor: ItemSensor) {
    text = sensor.getString(context)
}

@BindingAdapter("maxSensor")
fun TextView.setMaxSensorValue(sensor: ItemSensor) {
    text = context.getString(R.string.sensor_max, sensor.max)
}

/**
 * For example, value 4 falls in 3..5 and is formatted into the low string with 4 as the argument,
 * while value 0 gives the off text with no number.
 */
private fun ItemSensor.getString(context: Context): String = when (value) {
    in OFF_START_VALUE..OFF_END_VALUE -> {
        context.getString(R.string.off)
    }
    in MIN_START_VALUE..MIN_END_VALUE -> {
        String.format(context.getString(R.string.minimum), value)
    }
    in VERY_LOW_START_VALUE..VERY_LOW_END_VALUE -> {
        String.format(context.getString(R.string.very_low), value)
    }
    in LOW_START_VALUE..LOW_END_VALUE -> {
        String.format(context.getString(R.string.low), value)
    }
    in AVERAGE_START_VALUE..AVERAGE_END_VALUE -> {
        String.format(context.getString(R.string.middle), value)
    }
    in HIGH_START_VALUE..HIGH_END_VALUE -> {
        String.format(context.getString(R.string.high), value)
    }
    in VERY_HIGH_START_VALUE..VERY_HIGH_END_VALUE -> {
        String.format(context.getString(R.string.very_high), value)
    }
    in MAX_START_VALUE..MAX_END_VALUE -> {
        String.format(context.getString(R.string.maximum), value)
    }
    else -> {
        SLog.d(TAG, "Unexpected value: $value")
        // Outside the known ranges: show the sensor's own limit instead
        if (value < min) {
            String.format(context.getString(R.string.minimum), min)
        } else {
            String.format(context.getString(R.string.maximum), max)
        }
    }
}
