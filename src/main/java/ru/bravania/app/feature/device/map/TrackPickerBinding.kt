/*
 * Data binding adapters for the track picker screen. They route touches from the picker section
 * into the sections view, forward section selections to TrackViewModel, push the section count,
 * and choose the unit label. They also style the left, central and right time-period labels. The
 * three period adapters share one helper. When a label is selected, the helper resolves a themed
 * background attribute and uses the selected text color. Otherwise it uses a transparent
 * background and the normal text color.
 */
package ru.bravania.app.feature.device.map

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.support.SectionsView
import ru.bravania.app.feature.device.map.support.ThemeUtil
import ru.bravania.lib.log.SLog

private const val TAG = "TrackPickerBinding"

// Forwards touches on the picker section to the sections view, shifted by its height
@BindingAdapter("sectionTouchListener")
fun setSectionTouchListener(trackPicker: ViewGroup, stub: Any?) {
    // The stub value is never read; binding the attribute only installs this listener, and each
    // rebinding replaces the previous one on trackPickerSection.
    trackPicker.findViewById<ViewGroup>(R.id.trackPickerSection).setOnTouchListener { section, event ->
        section?.let {
            // The sections view is searched for inside the touched section, so it must be a
            // descendant of it; if it is missing, the touch is left unconsumed.
            val sourceView = it.findViewById<View>(R.id.track_sections)
            sourceView?.run {
                // offsetLocation mutates this event in place. For example, a touch at y=10 over a
                // sections view 40 px tall reaches that view at y=50.
                event.offsetLocation(0f, height.toFloat())
                return@setOnTouchListener onTouchEvent(event)
            }
        }
        false
    }
}

@BindingAdapter("sectionListener")
fun setSectionListener(view: SectionsView, viewModel: TrackViewModel) {
    // Any earlier listener on the view is replaced; each selection is logged and then handed to
    // the view model unchanged.
    view.setListener(object : SectionsView.Listener {
        override fun onSectionSelected(startIndex: Int, endIndex: Int) {
            SLog.d(TAG, "onSectionSelected startIndex=%s, endIndex=%s", startIndex, endIndex)
            viewModel.onSectionSelected(startIndex, endIndex)
        }
    })
}

@BindingAdapter("sectionCount")
fun setSectionCount(view: SectionsView, count: Int) {
    view.setSectionsCount(count)
}

@BindingAdapter("trackUnit")
fun convertUnitName(view: TextView, unitInfo: UnitInfo) {
    // Only UnitType.ML shows the ml string; every other unit value falls through to km.
    view.text = when (unitInfo.unit) {
        UnitType.ML -> view.resources.getString(ru.bravania.app.R.string.ml)
        else -> view.resources.getString(ru.bravania.app.R.string.km)
    }
}

@BindingAdapter("trackSelectedLeftPeriod")
fun setTrackSelectedLeftPeriod(view: TextView, selected: Boolean) {
    view.setTrackSelectedTimePeriod(selected, R.attr.trackTimeLeftBg)
}

@BindingAdapter("trackSelectedCentralPeriod")
fun setTrackSelectedCentralPeriod(view: TextView, selected: Boolean) {
    view.setTrackSelectedTimePeriod(selected, R.attr.trackTimeCenterBg)
}

@BindingAdapter("trackSelectedRightPeriod")
fun setTrackSelectedRightPeriod(view: TextView, selected: Boolean) {
    view.setTrackSelectedTimePeriod(selected, R.attr.trackTimeRightBg)
}

/**
 * backgroundRes is a theme attribute, not a drawable id, so it must be resolved against the
 * current theme before use.
 */
private fun TextView.setTrackSelectedTimePeriod(selected: Boolean, backgroundRes: Int) {
    if (selected) {
        setBackgroundResource(context.getResId(backgroundRes))
        setTextColor(ThemeUtil.getColor(context, R.attr.trackTimeTextSelectedColor))
    } else {
        setTextColor(ThemeUtil.getColor(context, R.attr.trackTimeTextColor))
        // Deselected labels drop any themed background entirely, letting whatever sits behind them
        // show through.
        setBackgroundColor(Color.TRANSPARENT)
    }
}

// Resolves a theme attribute to its resource id, or -1 if it is not set
private fun Context.getResId(attrResId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set to true, chained attribute references are followed, so resourceId holds
    // the final resource.
    return if (theme.resolveAttribute(attrResId, typedValue, true)) {
        typedValue.resourceId
    } else -1
}
