/*
 * Data-binding adapters that push sealed view-state models onto Android views; each adapter is
 * chosen by its XML attribute name and switches on the model's subtype to set text, visibility, an
 * image or a layout position. Some empty cases only blank the text, while others hide the view
 * with GONE and make it VISIBLE again for value cases, so one view can toggle on every rebind.
 * Percent values become 0..1 fractions through percentToFraction for guideline and bias placement.
 * The adapters keep no state of their own and only read string and theme resources from the view's
 * context.
 */
package ru.bravania.app.feature.device.electricstatuses.ui

import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView

import java.io.File

import ru.bravania.app.R
import ru.bravania.app.device.ItemVehicleResources
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleResourcesDefined
import ru.bravania.app.feature.device.R as DeviceR
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealth
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthPercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValue
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicator
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicatorImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValuePercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrent
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemGain
import ru.bravania.app.feature.device.electricstatuses.models.ItemGainEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemGainImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimit
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicator
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicatorEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicatorImpl
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitKwth
import ru.bravania.app.feature.device.electricstatuses.models.ItemLimitPercent
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFull
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullEmpty
import ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullImpl
import ru.bravania.lib.std.android.getThemeResId

/**
 * Text set by adapters whose empty case clears the label but leaves visibility untouched.
 */
private const val EMPTY = ""
/**
 * Separator placed between the hours part and the minutes part.
 */
private const val WHITESPACE = " "
/**
 * Divisor in percentToFraction, so 100 maps to 1.0; it also marks the end of the bar, where the
 * limit marker is hidden.
 */
private const val MAX_PERCENT_VALUE = 100
/**
 * Fallback when the battery indicator has no value, which puts the guideline at 0.0; it also marks
 * the start of the bar, where the limit marker is hidden.
 */
private const val MIN_PERCENT_VALUE = 0
private const val MINUTES_IN_HOUR = 60

/**
 * The default case resolves the sedanMain drawable from the current theme attribute, while the
 * defined case treats sedanMain as a file path and loads it as a file URI.
 */
@BindingAdapter("vehicleSrc")
internal fun setVehicleResources(view: SimpleDraweeView, resources: ItemVehicleResources) = when (resources) {
    is ItemVehicleResourcesDefault -> view.setActualImageResource(view.context.getThemeResId(R.attr.sedanMain))
    is ItemVehicleResourcesDefined -> view.setImageURI(Uri.fromFile(File(resources.sedanMain)))
}

/**
 * The empty case clears the text but keeps the view visible.
 */
@BindingAdapter("currentText")
internal fun setCurrentText(view: TextView, current: ItemCurrent) {
    view.text = when (current) {
        is ItemCurrentImpl -> view.context.getString(DeviceR.string.ampers, current.value)
        is ItemCurrentEmpty -> EMPTY
    }
}

/**
 * Any subtype other than ItemBatteryValueIndicatorImpl falls back to 0; a value of 75 sets the
 * guide percent to 0.75.
 */
@BindingAdapter("batteryValueIndicator")
internal fun setBatteryValueIndicator(view: Guideline, batteryValueIndicator: ItemBatteryValueIndicator) {
    view.setGuidelinePercent(percentToFraction((batteryValueIndicator as? ItemBatteryValueIndicatorImpl)?.value ?: MIN_PERCENT_VALUE))
}

/**
 * Value cases set VISIBLE explicitly because an earlier empty bind may have left the view GONE.
 */
@BindingAdapter("batteryValue")
internal fun setBatteryValue(view: TextView, batteryValue: ItemBatteryValue) = when (batteryValue) {
    is ItemBatteryValueEmpty -> {
        view.visibility = View.GONE
    }
    is ItemBatteryValuePercent -> {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(DeviceR.string.no_whitespace_percent, batteryValue.value)
    }
    is ItemBatteryValueKwth -> {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(DeviceR.string.kwth, batteryValue.value)
    }
}

/**
 * The explicit Unit return type is required because the branch uses an early return inside an
 * expression body.
 */
@BindingAdapter("limitIndicator")
internal fun setLimitIndicator(view: View, limitIndicator: ItemLimitIndicator): Unit = when (limitIndicator) {
    is ItemLimitIndicatorImpl -> {
        // If the view's params are not ConstraintLayout params, the bind returns here without
        // changing the bias or the visibility.
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // The bias positions the marker between its constraints, so a value of 40 gives 0.4.
        params.horizontalBias = percentToFraction(limitIndicator.value)
        // Reassigning the params makes the view lay out again with the new bias.
        view.layoutParams = params
        // The marker is hidden when it sits at either end of the bar
        view.visibility = if (
            limitIndicator.value == MIN_PERCENT_VALUE ||
            limitIndicator.value == MAX_PERCENT_VALUE
        ) View.GONE else View.VISIBLE
    }
    is ItemLimitIndicatorEmpty -> {
        view.visibility = View.GONE
    }
}

/**
 * Visibility toggles as in setBatteryValue, but with limit-specific label strings.
 */
@BindingAdapter("limitText")
internal fun setLimitText(view: TextView, limit: ItemLimit) = when (limit) {
    is ItemLimitEmpty -> {
        view.visibility = View.GONE
    }
    is ItemLimitPercent -> {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(DeviceR.string.limit_label_percent, limit.value)
    }
    is ItemLimitKwth -> {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(DeviceR.string.limit_label_kwth, limit.value)
    }
}

@BindingAdapter("timeToFullText")
internal fun setTimeToFullText(view: TextView, timeToFull: ItemTimeToFull) {
    view.text = when (timeToFull) {
        is ItemTimeToFullImpl -> {
            // Splits the total minutes: 135 gives 2 hours and 15 minutes, shown joined by a space.
            // A value of 120 shows only hours, 45 shows only minutes, and 0 yields an empty
            // string.
            val hours = timeToFull.value / MINUTES_IN_HOUR
            val minutes = timeToFull.value % MINUTES_IN_HOUR
            with (StringBuilder()) {
                if (hours > 0) append(view.context.getString(DeviceR.string.no_whitespace_hours, hours))
                // The space is added only when an hours part comes before the minutes.
                if (minutes > 0) append(if (hours > 0) WHITESPACE else EMPTY).append(view.context.getString(DeviceR.string.no_whitespace_minutes, minutes))
                toString()
            }
        }
        is ItemTimeToFullEmpty -> EMPTY
    }
}

@BindingAdapter("batteryHealthText")
internal fun setBatteryHealthText(view: TextView, batteryHealth: ItemBatteryHealth) {
    // Reuses the battery value strings; the empty case clears the text without hiding the view.
    view.text = when (batteryHealth) {
        is ItemBatteryHealthPercent -> view.context.getString(DeviceR.string.no_whitespace_percent, batteryHealth.value)
        is ItemBatteryHealthKwth -> view.context.getString(DeviceR.string.kwth, batteryHealth.value)
        is ItemBatteryHealthEmpty -> EMPTY
    }
}

@BindingAdapter("gainText")
internal fun setGainText(view: TextView, gain: ItemGain) {
    // The gain is converted to a String before formatting, so speed_value_km receives text rather
    // than a number.
    view.text = when (gain) {
        is ItemGainImpl -> view.context.getString(R.string.speed_value_km, gain.value.toString())
        is ItemGainEmpty -> EMPTY
    }
}

/**
 * Float division, so 25 becomes 0.25 rather than integer 0.
 */
private fun percentToFraction(percent: Int) = percent.toFloat() / MAX_PERCENT_VALUE
