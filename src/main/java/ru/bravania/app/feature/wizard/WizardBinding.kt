/*
 * Data-binding adapters for the wizard screens, which push model values from layout attributes
 * into view properties: button modes, navigation type, phone validation results, the selected
 * device and edit-text content. The generated binding code calls each adapter when its bound value
 * changes. The adapters keep no state of their own. setPhoneErrorMessage relies on
 * getValidationErrorMessage to turn a validation result into a message or null, and
 * setNextButtonText falls back to EMPTY.
 */
package ru.bravania.app.feature.wizard

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import ru.bravania.app.feature.wizard.model.ButtonText
import ru.bravania.app.feature.wizard.model.NavigationType
import ru.bravania.app.feature.wizard.model.PhoneValidation
import ru.bravania.app.feature.wizard.model.PhoneValidationEmpty
import ru.bravania.app.feature.wizard.model.PhoneValidationFormat
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDeviceImpl
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.std.android.getThemeColor

/**
 * If the RecyclerView has no adapter yet, or its adapter is not a BindableAdapter, the cast yields
 * null and the data is dropped without any error.
 */
@BindingAdapter("data")
fun <T> RecyclerView.setData(data: T) {
    (adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("buttonEnabled")
fun TextView.setButtonEnabled(enabled: Boolean) {
    // Both colours are resolved from theme attributes, so they follow the active theme; the
    // enabled flag is set after the colour.
    if (enabled) {
        setTextColor(context.getThemeColor(ru.bravania.app.R.attr.textEnableColor))
    } else {
        setTextColor(context.getThemeColor(ru.bravania.app.R.attr.disableTextColor))
    }
    isEnabled = enabled
}

@BindingAdapter("nextButtonText")
fun TextView.setNextButtonText(buttonText: ButtonText) {
    // In BACK mode only the back button is shown, so the forward button is hidden rather than left
    // blank.
    visibility = if (buttonText == ButtonText.BACK) {
        View.GONE
    } else {
        View.VISIBLE
    }

    // For example, FORWARD_BACK gives the wizard_next string, while BACK reaches the else branch
    // and gets EMPTY, though the view is hidden anyway.
    text = when (buttonText) {
        ButtonText.FORWARD_BACK -> context.getString(R.string.wizard_next)
        ButtonText.DONE_BACK -> context.getString(R.string.wizard_done)
        ButtonText.YES_NO -> context.getString(R.string.wizard_yes)
        else -> EMPTY
    }
}

@BindingAdapter("backButtonText")
fun TextView.setBackButtonText(buttonText: ButtonText) {
    // This when has no else and lists every ButtonText case, so a new ButtonText value must be
    // handled here before the code compiles.
    text = when (buttonText) {
        ButtonText.FORWARD_BACK, ButtonText.BACK, ButtonText.DONE_BACK -> context.getString(R.string.wizard_back)
        ButtonText.YES_NO -> context.getString(R.string.wizard_no)
    }
}

@BindingAdapter("editTextData")
fun EditText.setEditTextData(str: String) {
    // Only update when the text differs, so user input isn't overwritten and the cursor doesn't jump
    if (text.toString() != str) {
        setText(str)
        // After a programmatic setText, the cursor moves to the end of the new text.
        setSelection(text.length)
    }
}

@BindingAdapter("navigationVisible")
fun View.setNavigationVisible(navigationType: NavigationType) {
    // Any navigation type other than WIZARD hides the view completely.
    visibility = if (navigationType == NavigationType.WIZARD) View.VISIBLE else View.GONE
}

@BindingAdapter("app:phoneErrorText")
fun TextInputLayout.setPhoneErrorMessage(validation: PhoneValidation) {
    // A null result clears any error currently shown by the layout.
    error = context.getValidationErrorMessage(validation)
}

@BindingAdapter("visionSelectedDevice")
fun TextView.setVisionSelectedDevice(device: ItemSelectedDevice) {
    // Only ItemSelectedDeviceImpl carries a name, so any other ItemSelectedDevice shows the "not
    // selected" text.
    text = when (device) {
        is ItemSelectedDeviceImpl -> device.deviceName
        else -> context.getString(R.string.wiz_not_selected)
    }
}

/**
 * An empty field maps to field_no_name from the ru.bravania.app R class, and a bad format maps to
 * contact_incorrect_phone from this package's R. Any other validation result returns null, meaning
 * no error.
 */
fun Context.getValidationErrorMessage(validation: PhoneValidation): String? =
    when (validation) {
        is PhoneValidationEmpty -> getString(ru.bravania.app.R.string.field_no_name)
        is PhoneValidationFormat -> getString(R.string.contact_incorrect_phone)
        else -> null
    }

/**
 * Label for button modes that have no forward text.
 */
private const val EMPTY = ""
