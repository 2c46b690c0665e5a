/*
 * Data-binding adapters that render a reminder's details into views. Each adapter checks whether
 * the item is a date, mileage or motor-hours reminder, and where needed which early-reminder
 * variant it holds. It then picks a string resource and fills in its format arguments. Items of
 * any other kind get an empty string, or GONE for the visibility adapter. The early-reminder text
 * and visibility adapters both key on the early-reminder variant, so the two are read together in
 * the layout.
 */
package ru.bravania.app.feature.reminders.info

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByDateEmpty
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByDateImpl
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMileageImpl
import ru.bravania.app.feature.reminders.info.model.ItemEarlyReminderByMotorHoursImpl
import ru.bravania.app.feature.reminders.info.model.ItemReminder
import ru.bravania.app.feature.reminders.info.model.ItemReminderByDate
import ru.bravania.app.feature.reminders.info.model.ItemReminderByMileage
import ru.bravania.app.feature.reminders.info.model.ItemReminderByMotorHours

/**
 * Shared fallback text for items or early reminders that have nothing to display.
 */
private const val EMPTY = ""
private const val ZERO = 0

/**
 * Date reminders show targetDate as-is, while mileage and motor-hours reminders format their
 * target into a resource string. The when over UnitType has no else, so it must name every unit
 * value for the expression to compile.
 */
@BindingAdapter("notificationText")
fun setReminderInfoNotificationText(view: TextView, item: ItemReminder) {
    // Type checks run in order and the first match wins, so an item matching several reminder
    // types is treated as a date reminder before mileage or motor hours.
    view.text = if (item is ItemReminderByDate) {
        item.targetDate
    } else if (item is ItemReminderByMileage) {
        when (item.unitType) {
            UnitType.KM -> {
                view.context.getString(
                    R.string.reminders_reminder_type_by_mileage_desc, item.targetMileage
                )
            }
            UnitType.ML -> {
                view.context.getString(
                    R.string.reminders_reminder_type_by_mileage_desc_ml, item.targetMileage
                )
            }
        }
    } else if (item is ItemReminderByMotorHours) {
        view.context.getString(
            R.string.reminders_reminder_type_by_motor_hours_desc, item.targetMotorHours
        )
    } else EMPTY
}

/**
 * Sets the title text naming the reminder's kind, one resource per kind and empty for any other
 * item.
 */
@BindingAdapter("reminderInfoType")
fun setReminderInfoType(view: TextView, item: ItemReminder) {
    view.text = when {
        item is ItemReminderByDate -> {
            view.context.getString(R.string.reminders_reminder_type_by_date_title)
        }
        item is ItemReminderByMileage -> {
            view.context.getString(R.string.reminders_reminder_type_by_mileage_title)
        }
        item is ItemReminderByMotorHours -> {
            view.context.getString(R.string.reminders_reminder_type_by_motor_hours_title)
        }
        else -> EMPTY
    }
}

/**
 * The early-reminder row is shown only when the item carries a real early reminder. For date
 * items, any variant except ItemEarlyReminderByDateEmpty counts. For mileage and motor hours, only
 * the Impl variants count. GONE also frees the row's layout space.
 */
@BindingAdapter("earlyReminderVisibility")
fun setEarlyReminderVisibility(view: View, item: ItemReminder) {
    val isValid = when {
        item is ItemReminderByDate -> (item.earlyReminder !is ItemEarlyReminderByDateEmpty)
        item is ItemReminderByMileage -> (item.earlyReminder is ItemEarlyReminderByMileageImpl)
        item is ItemReminderByMotorHours -> (item.earlyReminder is ItemEarlyReminderByMotorHoursImpl)
        else -> false
    }
    view.visibility = if (isValid) View.VISIBLE else View.GONE
}

@BindingAdapter("earlyReminder")
fun setEarlyReminder(view: TextView, item: ItemReminder) {
    view.text = when {
        item is ItemReminderByDate -> {
            when (val reminder = item.earlyReminder) {
                is ItemEarlyReminderByDateImpl -> {
                    when {
                        // With no days or hours, any minutes value below 1 means there is no lead
                        // time, so nothing is shown; for example 0 days, 0 hours, 0 minutes gives
                        // an empty string.
                        reminder.days == ZERO && reminder.hours == ZERO && reminder.minutes < 1 -> {
                            EMPTY
                        }
                        // Branches run from the zero-day cases to the full format, and each relies
                        // on the earlier ones having removed their cases; for example 0 days, 0
                        // hours, 15 minutes gives the minutes-only text with 15.
                        reminder.days == ZERO && reminder.hours == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_minutes,
                                reminder.minutes
                            )
                        }
                        // Every zero-hour case with zero days was taken above, so hours is
                        // non-zero here; for example 0 days, 2 hours, 0 minutes gives the
                        // hours-only text.
                        reminder.days == ZERO && reminder.minutes == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_hours,
                                reminder.hours
                            )
                        }
                        // Zero days with both hours and minutes set, for example 1 hour and 30
                        // minutes.
                        reminder.days == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_hours_minutes,
                                reminder.hours,
                                reminder.minutes
                            )
                        }
                        // Every zero-day case was taken above, so days is non-zero from here on;
                        // for example 3 days, 0 hours, 0 minutes gives the days-only text.
                        reminder.hours == ZERO && reminder.minutes == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_days, reminder.days
                            )
                        }
                        // Days and minutes without hours, for example 1 day and 45 minutes.
                        reminder.hours == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_days_minutes,
                                reminder.days,
                                reminder.minutes
                            )
                        }
                        // Days and hours without minutes, for example 2 days and 5 hours.
                        reminder.minutes == ZERO -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_days_hours,
                                reminder.days,
                                reminder.hours
                            )
                        }
                        else -> {
                            // Every unit is non-zero here, for example 1 day, 2 hours and 3
                            // minutes.
                            view.context.getString(
                                R.string.reminders_early_reminder_date_in_days_hours_minutes,
                                reminder.days,
                                reminder.hours,
                                reminder.minutes
                            )
                        }
                    }
                }
                else -> EMPTY
            }
        }
        item is ItemReminderByMileage -> {
            when (val reminder = item.earlyReminder) {
                is ItemEarlyReminderByMileageImpl -> {
                    // The early reminder's own unitType picks the km or ml format, independent of
                    // the unit on the target mileage.
                    when (reminder.unitType) {
                        UnitType.KM -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_mileage_in,
                                reminder.mileage
                            )
                        }
                        UnitType.ML -> {
                            view.context.getString(
                                R.string.reminders_early_reminder_mileage_in_ml, reminder.mileage
                            )
                        }
                    }
                }
                else -> EMPTY
            }
        }
        // Motor-hours items show the lead amount only for the Impl variant, and any other variant
        // gives an empty string.
        item is ItemReminderByMotorHours -> {
            when (val reminder = item.earlyReminder) {
                is ItemEarlyReminderByMotorHoursImpl -> {
                    view.context.getString(
                        R.string.reminders_early_reminder_motor_hours_in, reminder.motorHours
                    )
                }
                else -> EMPTY
            }
        }
        else -> EMPTY
    }
}
