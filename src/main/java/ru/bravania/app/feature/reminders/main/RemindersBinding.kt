/*
 * Data-binding adapters that feed list data into recycler views and turn reminder items into
 * localized labels. Each adapter is used as a layout attribute and writes the TextView text from a
 * string resource formatted with one numeric or date value. The reminder type and, for mileage,
 * the unit type pick the resource.
 */
package ru.bravania.app.feature.reminders.main

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * The cast is unchecked because of type erasure. If the adapter is absent or not a
 * BindableAdapter, the safe cast yields null and the data is silently dropped rather than
 * throwing.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("daysAgo")
fun setDaysAgo(view: TextView, daysAgo: Int) {
    // The integer is passed as the single format argument, for example 3 fills the days
    // placeholder with 3.
    view.text = view.context.getString(R.string.reminders_reminder_finished_days_ago, daysAgo)
}

@BindingAdapter("left")
fun setLeft(view: TextView, item: ItemReminderActive) {
    // Used as an expression, this when must be exhaustive over ItemReminderActive to compile, so
    // adding a new active subtype requires a branch here.
    view.text = when (item) {
        is ItemReminderActiveByDate -> view.context.getString(
            R.string.reminders_reminder_days_left,
            item.daysLeft
        )
        is ItemReminderActiveByMileage -> {
            // The unit decides only which resource is used; the same distanceLeft number goes into
            // either the kilometre or the ML string.
            when (item.unitType) {
                UnitType.KM -> view.context.getString(
                    R.string.reminders_reminder_mileage_left,
                    item.distanceLeft
                )
                UnitType.ML -> view.context.getString(
                    R.string.reminders_reminder_mileage_left_ml,
                    item.distanceLeft
                )
            }
        }
        is ItemReminderActiveByMotorHours -> view.context.getString(
            R.string.reminders_reminder_motor_hours_left,
            item.motorHoursLeft
        )
    }
}

@BindingAdapter("reminderType")
fun setCompletedReminderType(view: TextView, item: ItemReminderImpl) {
    // Active and completed variants of each reminder kind map to the same resource and field. An
    // active mileage item with targetMileage 15000 in KM yields the same text as a completed one
    // with the same values.
    view.text = when (item) {
        is ItemReminderCompletedByDate -> view.context.getString(
            R.string.reminders_archived_reminder_type_by_date,
            item.targetDate
        )
        is ItemReminderCompletedByMileage -> {
            when (item.unitType) {
                UnitType.KM -> view.context.getString(
                    R.string.reminders_archived_reminder_type_by_mileage,
                    item.targetMileage
                )
                UnitType.ML -> view.context.getString(
                    R.string.reminders_archived_reminder_type_by_mileage_ml,
                    item.targetMileage
                )
            }
        }
        is ItemReminderCompletedByMotorHours ->
            view.context.getString(
                R.string.reminders_archived_reminder_type_by_motor_hours,
                item.targetMotorHours
            )
        is ItemReminderActiveByDate -> view.context.getString(
            R.string.reminders_archived_reminder_type_by_date,
            item.targetDate
        )
        is ItemReminderActiveByMileage -> {
            // Mirrors the completed-mileage branch, so a wording change must be made in both
            // places.
            when (item.unitType) {
                UnitType.KM -> view.context.getString(
                    R.string.reminders_archived_reminder_type_by_mileage,
                    item.targetMileage
                )
                UnitType.ML -> view.context.getString(
                    R.string.reminders_archived_reminder_type_by_mileage_ml,
                    item.targetMileage
                )
            }
        }
        is ItemReminderActiveByMotorHours -> view.context.getString(
            R.string.reminders_archived_reminder_type_by_motor_hours,
            item.targetMotorHours
        )
    }
}
