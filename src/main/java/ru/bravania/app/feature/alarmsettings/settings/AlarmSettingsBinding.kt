/*
 * Data-binding adapters that copy alarm list state onto views. They hand data to a RecyclerView's
 * adapter, show an empty-state view when there are no alarms, move a MotionLayout between its
 * start and end states by edit mode, and build the time and repeat-day labels. Every adapter keeps
 * no state and only sets view properties. The binding framework calls each one again whenever its
 * bound expressions change.
 */
package ru.bravania.app.feature.alarmsettings.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.app.feature.alarmsettings.model.AlarmDays
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.ui.adapter.BindableAdapter

private const val SINGLE_SPACE = " "

@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    // If the RecyclerView has no adapter yet, or its adapter is not a BindableAdapter, the safe
    // cast yields null and the data is dropped.
    val adapter = recyclerView.adapter
    (adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("emptyViewState")
fun setEmptyViewState(view: View, data: List<AlarmState>) {
    // With zero alarms the view is shown; with one or more it is removed from layout.
    view.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
}

@BindingAdapter("holderState")
fun setHolderState(view: MotionLayout, inEditMode: Boolean) {
    // Edit mode plays the MotionLayout's transition to its end state, and leaving edit mode plays
    // it back.
    if (inEditMode) {
        view.transitionToEnd()
    } else {
        view.transitionToStart()
    }
}

@BindingAdapter(value = ["timeState", "timeEnabled"], requireAll = true)
fun setTimeState(view: TextView, time: AlarmTime, enabled: Boolean) {
    // Hour and minute are format arguments, so the display_time resource decides how they look.
    view.text = view.context.getString(R.string.display_time, time.hour, time.minute)
    view.isSelected = enabled
}

@BindingAdapter(value = ["daysState", "daysEnabled", "daysInEditMode"], requireAll = true)
fun setDaysState(view: TextView, days: AlarmDays, enabled: Boolean, inEditMode: Boolean) {
    val keyWord = StringBuilder()
    // The no-repeat text takes precedence, and the individual weekday flags are then ignored.
    if (days.anyDay) {
        keyWord.append(view.context.getString(R.string.no_repeat))
    } else {
        // Monday gets no leading space, but each later day does. With only Tuesday and Friday set,
        // the builder holds a space, Tuesday's short name, a space and Friday's short name.
        if (days.monday) keyWord.append(view.context.getString(R.string.monday_short))
        if (days.tuesday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.tuesday_short))

        if (days.wednesday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.wednesday_short))

        if (days.thursday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.thursday_short))

        if (days.friday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.friday_short))

        if (days.saturday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.saturday_short))

        if (days.sunday) keyWord.append(SINGLE_SPACE)
            .append(view.context.getString(R.string.sunday_short))
    }
    // Trim drops the leading space left when Monday is unset. With no day set, the text is empty.
    view.text = keyWord.toString().trim()
    view.isEnabled = enabled
    view.visibility = if (inEditMode) View.GONE else View.VISIBLE
}

@BindingAdapter("expandButtonState")
fun setExpandButtonState(view: AppCompatImageButton, inEditMode: Boolean) {
    // The selected state mirrors edit mode, the same flag used by setHolderState.
    view.isSelected = inEditMode
}

@BindingAdapter("dayState")
fun setDayState(view: TextView, selected: Boolean) {
    view.isSelected = selected
}
