/*
 * Provides binding adapters for BLE rows and auto-connect progress. One maps an item's status to a
 * label and a theme color. One converts step and total into a 0 to 100 progress value. One formats
 * step and total into a string resource.
 */
@file:JvmName("BleSettingsBindingKt")

package ru.bravania.app.feature.device.settings.ble

import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeColor
import kotlin.math.roundToInt
import ru.bravania.app.feature.device.R as DeviceR

private const val EMPTY = ""

private const val MIN_PROGRESS = 0
private const val MAX_PROGRESS = 100

@BindingAdapter("bleItemActivated")
fun setBleItemActivated(view: TextView, item: ItemBle) {
    // NONE only clears the text and leaves whatever text color the view already had.
    when (item.status) {
        ItemBle.Status.ACTIVATED -> {
            view.setTextColor(view.context.getThemeColor(R.attr.bleActivatedColor))
            view.setText(DeviceR.string.activated)
        }
        ItemBle.Status.NONE -> {
            view.text = EMPTY
        }
        ItemBle.Status.OCCUPIED -> {
            view.setTextColor(view.context.getThemeColor(R.attr.bleOccupiedColor))
            view.setText(DeviceR.string.occupied)
        }
    }
}

@BindingAdapter("bleAutoConnectProgress")
fun setBleAutoConnectProgress(view: ProgressBar, item: AutoConnectProgress) {
    // ProgressBar.min can only be set from API 26; below that the minimum stays at its default of
    // zero.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        view.min = MIN_PROGRESS
    }
    // Progress is a percentage, for example step 3 of total 7 gives 3 / 7.0 * 100 = 42.86, rounded
    // to 43.
    view.max = MAX_PROGRESS
    // A zero total means nothing to report yet
    val progress = if (item.total != 0) {
        (item.step / item.total.toFloat() * MAX_PROGRESS).roundToInt()
    } else {
        // Shows an empty bar when the total is zero.
        MIN_PROGRESS
    }
    // The animated setProgress overload exists from API 24; older versions jump without animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.setProgress(progress, true)
    } else {
        view.progress = progress
    }
}

@BindingAdapter("bleAutoConnectStep")
fun setBleAutoConnectStep(view: TextView, item: AutoConnectProgress) {
    // step and total are passed to the resource in that order, for example 2 and 5.
    view.text = view.context.getString(DeviceR.string.ble_auto_connect_step, item.step, item.total)
}
