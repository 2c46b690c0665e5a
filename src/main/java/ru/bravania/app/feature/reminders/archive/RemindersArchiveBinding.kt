/*
 * Supplies a data binding adapter for the archivedReminderType attribute, which fills a TextView
 * with a description of an archived reminder. The reminder's concrete subtype picks the string
 * resource and the target value formatted into it. Mileage reminders also switch resource by unit
 * type.
 */
package ru.bravania.app.feature.reminders.archive

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByDate
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMileage
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMotorHours

/**
 * Set archived reminder type.
 *
 * @param view target view.
 * @param item archived reminder.
 */
@BindingAdapter("archivedReminderType")
fun setArchivedReminderType(view: TextView, item: ItemArchivedReminder) {
	// Any other subtype of ItemArchivedReminder falls through to the empty string, so the view is
	// cleared rather than keeping old text.
	view.text = when (item) {
		is ItemArchivedReminderByDate -> view.context.getString(
			R.string.reminders_archived_reminder_type_by_date,
			item.targetDate
		)
		is ItemArchivedReminderByMileage -> when (item.unitType) {
			UnitType.KM -> view.context.getString(
				R.string.reminders_archived_reminder_type_by_mileage,
				item.targetMileage
			)
			// Miles use a separate resource.
			UnitType.ML -> view.context.getString(
				R.string.reminders_archived_reminder_type_by_mileage_ml,
				item.targetMileage
			)
		}
		is ItemArchivedReminderByMotorHours -> view.context.getString(
			R.string.reminders_archived_reminder_type_by_motor_hours,
			item.targetMotorHours
		)
		else -> EMPTY
	}
}

/** Empty string. */
private const val EMPTY = ""
