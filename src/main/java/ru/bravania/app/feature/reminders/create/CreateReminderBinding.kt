/*
 * Data binding adapters that turn the create-reminder screen's model items into view text, error
 * messages, hints and field contents. Each adapter checks which reminder kind the bound
 * ItemReminderType is (date, mileage or motor hours) and which early-reminder choice it holds,
 * then picks a string resource for that case. When the kind does not match, it falls back to the
 * none string or EMPTY. The field-text adapters compare against the current EditText content
 * before writing, so rebinding an unchanged value leaves the text and cursor alone. UnitType.KM or
 * UnitType.ML selects between two variants of each mileage string.
 */
package ru.bravania.app.feature.reminders.create

import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.create.model.ItemCustomEarlyReminderType
import ru.bravania.app.feature.reminders.create.model.ItemReminderType
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByDate
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMileage
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMotorHours
import ru.bravania.app.feature.reminders.create.model.ItemSelectedCustomEarlyReminderByDate
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByDate
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByMileage
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByMotorHours
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderType
import ru.bravania.app.feature.reminders.create.model.MileageValidation
import ru.bravania.app.feature.reminders.create.model.MileageValidationEmpty
import ru.bravania.app.feature.reminders.create.model.MileageValidationZero
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidation
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidationEmpty
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidationZero
import ru.bravania.app.feature.reminders.create.model.NameValidation
import ru.bravania.app.feature.reminders.create.model.NameValidationEmpty

/**
 * Assigned as text, error or field content wherever the bound item's kind or validation result
 * does not match the adapter.
 */
private const val EMPTY = ""

/**
 * Date reminders show either the preset's own resId or a count-formatted custom string. Mileage
 * and motor-hour reminders format their stored text as an int. A missing selection, unparsable
 * text or any other reminder kind shows reminders_early_reminder_none.
 */
@BindingAdapter("selectedEarlyReminderType")
fun setSelectedEarlyReminderType(view: TextView, item: ItemReminderType) {
    view.text = when (item) {
        is ItemReminderTypeByDate -> {
            when (val selected = item.earlyReminder) {
                is ItemSelectedEarlyReminderByDate -> {
                    view.context.getString(selected.resId)
                }
                is ItemSelectedCustomEarlyReminderByDate -> {
                    // The period picks the template and count fills its placeholder, e.g. HOUR
                    // with count 2 formats reminders_early_reminder_date_in_hours with 2. The when
                    // has no else, so a new ItemCustomEarlyReminderType constant will not compile
                    // until it is mapped here.
                    val resId = when (selected.period) {
                        ItemCustomEarlyReminderType.MINUTE -> R.string.reminders_early_reminder_date_in_minutes
                        ItemCustomEarlyReminderType.HOUR -> R.string.reminders_early_reminder_date_in_hours
                        ItemCustomEarlyReminderType.DAY -> R.string.reminders_early_reminder_date_in_days
                    }
                    view.context.getString(resId, selected.count)
                }
                else -> view.context.getString(R.string.reminders_early_reminder_none)
            }
        }
        is ItemReminderTypeByMileage -> {
            // Mileage is held as text. toIntOrNull gives null for blank, non-numeric or
            // out-of-Int-range input (e.g. "12a"), and those cases fall through to the none string
            // instead of throwing.
            when (val selected = item.earlyReminder) {
                is ItemSelectedEarlyReminderByMileage ->
                    selected.mileage.toIntOrNull()?.let { value ->
                        when (selected.unitType) {
                            UnitType.KM -> view.context.getString(R.string.reminders_early_reminder_mileage_in, value)
                            UnitType.ML -> view.context.getString(R.string.reminders_early_reminder_mileage_in_ml, value)
                        }
                    } ?: view.context.getString(R.string.reminders_early_reminder_none)
                else -> view.context.getString(R.string.reminders_early_reminder_none)
            }
        }
        is ItemReminderTypeByMotorHours -> {
            // Same parse-or-none rule as mileage, with a single template because motor hours have
            // no unit variant.
            when (val selected = item.earlyReminder) {
                is ItemSelectedEarlyReminderByMotorHours ->
                    selected.motorHours.toIntOrNull()?.let { value ->
                        view.context.getString(R.string.reminders_early_reminder_motor_hours_in, value)
                    } ?: view.context.getString(R.string.reminders_early_reminder_none)
                else -> view.context.getString(R.string.reminders_early_reminder_none)
            }
        }
        else -> view.context.getString(R.string.reminders_early_reminder_none)
    }
}

/**
 * Only NameValidationEmpty produces a message, taken from the app-level R rather than the
 * feature's R. Every other result assigns EMPTY.
 */
@BindingAdapter("nameValidation")
fun setNameValidation(view: TextInputLayout, validation: NameValidation) {
    view.error = when (validation) {
        is NameValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        else -> EMPTY
    }
}

/**
 * Empty input reuses the app-level field_no_name text, and MileageValidationZero shows
 * reminders_field_below_zero. Other results assign EMPTY.
 */
@BindingAdapter("mileageValidation")
fun setMileageValidation(view: TextInputLayout, validation: MileageValidation) {
    view.error = when (validation) {
        is MileageValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        is MileageValidationZero -> view.context.getString(R.string.reminders_field_below_zero)
        else -> EMPTY
    }
}

/**
 * Same mapping as setMileageValidation, applied to the motor-hours field.
 */
@BindingAdapter("motorHoursValidation")
fun setMotorHoursValidation(view: TextInputLayout, validation: MotorHoursValidation) {
    view.error = when (validation) {
        is MotorHoursValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        is MotorHoursValidationZero -> view.context.getString(R.string.reminders_field_below_zero)
        else -> EMPTY
    }
}

/**
 * Only date reminders have a description here; it is their precomputed formatted text.
 */
@BindingAdapter("selectedReminderTypeByDateDesc")
fun setSelectedReminderTypeByDateDesc(view: TextView, item: ItemReminderType) {
    view.text = when (item) {
        is ItemReminderTypeByDate -> item.formatted
        else -> EMPTY
    }
}

@BindingAdapter("selectedReminderTypeByMileageDesc")
fun setSelectedReminderTypeByMileageDesc(view: TextView, item: ItemReminderType) {
    view.text = when (item) {
        is ItemReminderTypeByMileage -> when (item.unitType) {
            // Unlike the early-reminder adapter, this uses toInt, which throws
            // NumberFormatException on text that is not an int. The bound mileage must therefore
            // already hold a valid integer when this runs.
            UnitType.KM -> view.context.getString(R.string.reminders_reminder_mileage_left, item.mileage.toInt())
            UnitType.ML -> view.context.getString(R.string.reminders_reminder_mileage_left_ml, item.mileage.toInt())
        }
        else -> EMPTY
    }
}

@BindingAdapter("selectedReminderTypeByMotorHoursDesc")
fun setSelectedReminderTypeByMotorHoursDesc(view: TextView, item: ItemReminderType) {
    // Same precondition as the mileage description: motorHours must parse as an int or toInt
    // throws.
    view.text = when (item) {
        is ItemReminderTypeByMotorHours -> view.context.getString(R.string.reminders_reminder_motor_hours_left, item.motorHours.toInt())
        else -> EMPTY
    }
}

/**
 * Writes the motor-hours text into the field only when it differs from what is shown, then moves
 * the cursor to its end. Without the check, every rebinding triggered by typing would rewrite the
 * text and jump the cursor. Other kinds set EMPTY unconditionally.
 */
@BindingAdapter("reminderMotorHoursFieldText")
fun setReminderMotorHoursFieldText(view: EditText, item: ItemReminderType) {
    when (item) {
        is ItemReminderTypeByMotorHours -> {
            // Example: the user types 15 and the model echoes 15 back, so the strings match and
            // nothing is rewritten.
            if (view.text.toString() != item.motorHours) {
                view.setText(item.motorHours)
                view.setSelection(item.motorHours.length)
            }
        }
        else -> view.setText(EMPTY)
    }
}

/**
 * Same guarded write as setReminderMotorHoursFieldText, for the reminder's mileage text.
 */
@BindingAdapter("reminderMileageFieldText")
fun setReminderMileageFieldText(view: EditText, item: ItemReminderType) {
    when (item) {
        is ItemReminderTypeByMileage -> {
            if (view.text.toString() != item.mileage) {
                view.setText(item.mileage)
                view.setSelection(item.mileage.length)
            }
        }
        else -> view.setText(EMPTY)
    }
}

/**
 * Fills the field only for a mileage reminder whose early reminder is
 * ItemSelectedEarlyReminderByMileage. Any other kind or early-reminder choice sets EMPTY.
 */
@BindingAdapter("earlyReminderMileageFieldText")
fun setEarlyReminderMileageFieldText(view: EditText, item: ItemReminderType) {
    when (item) {
        is ItemReminderTypeByMileage -> when (val selected = item.earlyReminder) {
            is ItemSelectedEarlyReminderByMileage -> {
                if (view.text.toString() != selected.mileage) {
                    view.setText(selected.mileage)
                    view.setSelection(selected.mileage.length)
                }
            }
            else -> view.setText(EMPTY)
        }
        else -> view.setText(EMPTY)
    }
}

/**
 * Same two-level check as setEarlyReminderMileageFieldText, for a motor-hours reminder and
 * ItemSelectedEarlyReminderByMotorHours.
 */
@BindingAdapter("earlyReminderMotorHoursFieldText")
fun setEarlyReminderMotorHoursFieldText(view: EditText, item: ItemReminderType) {
    when (item) {
        is ItemReminderTypeByMotorHours -> when (val selected = item.earlyReminder) {
            is ItemSelectedEarlyReminderByMotorHours -> {
                if (view.text.toString() != selected.motorHours) {
                    view.setText(selected.motorHours)
                    view.setSelection(selected.motorHours.length)
                }
            }
            else -> view.setText(EMPTY)
        }
        else -> view.setText(EMPTY)
    }
}

@BindingAdapter("mileageHint")
fun setMileageHint(view: TextInputLayout, unitInfo: UnitInfo) {
    // The label follows the unit in UnitInfo. This when has no else, so any new UnitType constant
    // must be mapped here before it compiles.
    view.hint = when (unitInfo.unit) {
        UnitType.KM -> view.context.getString(R.string.reminders_early_reminder_mileage_field_label)
        UnitType.ML -> view.context.getString(R.string.reminders_early_reminder_mileage_field_label_ml)
    }
}
