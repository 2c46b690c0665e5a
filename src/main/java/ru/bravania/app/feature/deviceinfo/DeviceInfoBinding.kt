/*
 * Data-binding adapters that turn validation results and device data into text-field errors, hints
 * and text. Each validation adapter maps a Validation or PasswordValidation case to a string
 * resource, and sets an empty string to clear the error. SIM hints use 1-based slot numbers, while
 * imported numbers are matched against the 0-based SIM_1_INDEX and SIM_2_INDEX from the view-model
 * constants.
 */
package ru.bravania.app.feature.deviceinfo

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.bravania.app.feature.deviceinfo.model.ItemCarType
import ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo
import ru.bravania.app.feature.deviceinfo.model.PasswordValidation
import ru.bravania.app.feature.deviceinfo.model.PasswordValidationEmpty
import ru.bravania.app.feature.deviceinfo.model.PasswordValidationOk
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty
import ru.bravania.app.validation.ValidationRegex

private const val EMPTY_STRING = ""
/**
 * Human-facing slot numbers for hint text, one higher than the 0-based SIM_1_INDEX and
 * SIM_2_INDEX.
 */
private const val SIM_1_NUMBER = 1
private const val SIM_2_NUMBER = 2

@BindingAdapter("deviceNameValidation")
fun TextInputLayout.setDeviceNameValidation(validation: Validation) {
    // ValidationEmpty and ValidationRegex get their own messages; any other Validation clears the
    // error.
    error = when (validation) {
        is ValidationEmpty -> context.getString(ru.bravania.app.R.string.field_no_name)
        is ValidationRegex -> context.getString(R.string.device_name_validation_regex)
        else -> EMPTY_STRING
    }
}

@BindingAdapter("simNumberValidation")
fun TextInputLayout.setSimNumberValidation(validation: Validation) {
    error =
        if (validation is ValidationRegex) context.getString(ru.bravania.app.R.string.phone_incorrect_regex) else EMPTY_STRING
}

@BindingAdapter("sim1Hint")
fun TextInputLayout.setFirstSimHint(deviceInfo: ItemDeviceInfo) {
    // With isOneOrLessSim true the hint has no slot number; otherwise "1" is formatted into the
    // slot hint.
    hint = if (deviceInfo.isOneOrLessSim)
        context.getString(R.string.sim_number) else
        context.getString(R.string.sim_number_for_slot, SIM_1_NUMBER)
}

@BindingAdapter("sim2Hint")
fun TextInputLayout.setSecondSimHint(deviceInfo: ItemDeviceInfo) {
    hint = context.getString(R.string.sim_number_for_slot, SIM_2_NUMBER)
}

@BindingAdapter("importedSimNumber1")
fun TextInputEditText.setImportedSimNumber1(data: Pair<Int, String>?) {
    // The same Pair can be bound to both fields: Pair(1, text) is ignored here and written by the
    // second field. A null pair leaves the current text untouched.
    data?.let { (seq, text) ->
        if (seq == SIM_1_INDEX) {
            setText(text)
            // Puts the cursor after the inserted text instead of at the start.
            setSelection(text.length)
        }
    }
}

@BindingAdapter("importedSimNumber2")
fun TextInputEditText.setImportedSimNumber2(data: Pair<Int, String>?) {
    data?.let { (seq, text) ->
        if (seq == SIM_2_INDEX) {
            setText(text)
            setSelection(text.length)
        }
    }
}

@BindingAdapter("vehicleCategory")
fun AutoCompleteTextView.setSelectedCategory(category: ItemCarType) {
    val array = resources.getStringArray(R.array.transport_categories)
    // The enum ordinal indexes the string array, so both must keep the same order; an ordinal past
    // the end gives null text. Passing false stops the dropdown from filtering.
    setText(array.getOrNull(category.ordinal), false)
}

@BindingAdapter("carNumberValidation")
fun TextInputLayout.setCarNumberValidation(validation: Validation) {
    error = when (validation) {
        is ValidationEmpty -> context.getString(ru.bravania.app.R.string.field_no_name)
        is ValidationRegex -> context.getString(R.string.car_number_validation_regex)
        else -> EMPTY_STRING
    }
}

@BindingAdapter("passwordValidation")
fun TextInputLayout.setPasswordValidation(validation: PasswordValidation) {
    // No else branch, so every PasswordValidation subtype must be listed here or this stops
    // compiling.
    error = when (validation) {
        is PasswordValidationOk -> EMPTY_STRING
        is PasswordValidationEmpty -> resources.getString(ru.bravania.app.R.string.field_no_name)
    }
}

private fun TextView.setSimPhoneNumber(
    deviceInfo: ItemDeviceInfo,
    slot: Int
): TextView {
    // A slot that isSlotExists rejects shows empty text instead of indexing phones.
    text = if (deviceInfo.isSlotExists(slot)) deviceInfo.phones[slot] else EMPTY_STRING
    return this
}

@BindingAdapter("vinValidation")
fun TextInputLayout.setVINValidation(validation: Validation) {
    // Only ValidationRegex shows an error; ValidationEmpty and all other cases clear it.
    error = if (validation is ValidationRegex) {
        context.getString(R.string.vin_input_error)
    } else {
        EMPTY_STRING
    }
}

@BindingAdapter("changeOwnerDescription")
fun TextView.setPhoneNumber(phoneNumber: String): TextView {
    val text = context.getString(R.string.change_owner_description, phoneNumber)
    // The formatted string is parsed as HTML, so markup in the resource renders as styling.
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    return this
}
