/*
 * Data-binding adapters that copy ItemDeviceInfo fields into text views, hints and visibility, and
 * turn validation results into TextInputLayout error text. Each adapter runs on its own when the
 * framework rebinds its attribute, and they share no state beyond the constants at the end. SIM
 * slots are 0-based indices (FIRST_SIM, SECOND_SIM) into the phones list and into the slot carried
 * by PhoneValidation and ApplyContact. ONE_SIM and TWO_SIM are the 1-based numbers shown to the
 * user in hints. For every error adapter the empty string means no error.
 */
@file:JvmName("DeviceInfoBindingKt")

package ru.bravania.app.feature.device.settings

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.bravania.app.R as CommonR
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.model.ApplyContact
import ru.bravania.app.feature.device.model.PhoneValidation
import ru.bravania.app.validation.Validation
import ru.bravania.app.validation.ValidationEmpty
import ru.bravania.app.validation.ValidationRegex

@BindingAdapter("deviceName")
fun setDeviceName(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    // An empty name shows the no_data placeholder instead of a blank field.
    text = if (deviceInfo.name.isEmpty()) {
        context.getString(R.string.no_data)
    } else {
        deviceInfo.name
    }
}

@BindingAdapter("deviceNameValidation")
fun setDeviceNameValidation(inputLayout: TextInputLayout, validation: Validation) {
    // Only ValidationEmpty and ValidationRegex produce a message, and any other Validation result
    // sets the empty no-error value.
    inputLayout.error = when (validation) {
        is ValidationEmpty -> inputLayout.context.getString(CommonR.string.field_no_name)
        is ValidationRegex -> inputLayout.context.getString(R.string.device_name_validation_regex)
        else -> EMPTY_STRING
    }
}

@BindingAdapter("phones")
fun setPhones(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    text = if (deviceInfo.phones.isEmpty()) {
        context.getString(R.string.no_data)
    } else {
        // Each phone becomes one device_phone line followed by a newline. trim() then drops the
        // trailing newline, so two phones give "line1\nline2".
        buildString {
            deviceInfo.phones.forEach { phone ->
                append(context.getString(R.string.device_phone, phone))
                append('\n')
            }
        }.trim()
    }
}

@BindingAdapter("sim1")
fun setSim1PhoneNumber(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.setSimPhoneNumber(deviceInfo, FIRST_SIM)

@BindingAdapter("sim2")
fun setSim2PhoneNumber(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.setSimPhoneNumber(deviceInfo, SECOND_SIM)

/**
 * phones[slot] is read only when isSlotExists(slot) holds. Otherwise the text is set to empty.
 */
private fun TextView.setSimPhoneNumber(deviceInfo: ItemDeviceInfo, slot: Int) = apply { text = if (deviceInfo.isSlotExists(slot)) deviceInfo.phones[slot] else EMPTY_STRING }

@BindingAdapter("simNumber1Validation")
fun setSimNumber1Validation(inputLayout: TextInputLayout, validation: PhoneValidation) = setSimNumberValidation(inputLayout, validation, FIRST_SIM)

@BindingAdapter("simNumber2Validation")
fun setSimNumber2Validation(inputLayout: TextInputLayout, validation: PhoneValidation) = setSimNumberValidation(inputLayout, validation, SECOND_SIM)

private fun setSimNumberValidation(inputLayout: TextInputLayout, validation: PhoneValidation, slot: Int) {
    // A message appears only for a ValidationImpl whose slot matches this layout and whose inner
    // validation is ValidationRegex. For example, a regex failure in slot 1 shows the message on
    // the sim2 layout and clears the sim1 layout.
    inputLayout.error = when (validation) {
        is PhoneValidation.ValidationImpl -> {
            (if (validation.slot == slot) {
                when (validation.validation) {
                    is ValidationRegex -> inputLayout.context.getString(CommonR.string.phone_incorrect_regex)
                    else -> null
                }
            } else {
                null
            }) ?: EMPTY_STRING
        }
        else -> EMPTY_STRING
    }
}

@BindingAdapter("applyContactNumber1")
fun setApplyContactNumber1(editText: TextInputEditText, contact: ApplyContact) = setApplyContactNumber(editText, contact, FIRST_SIM)

@BindingAdapter("applyContactNumber2")
fun setApplyContactNumber2(editText: TextInputEditText, contact: ApplyContact) = setApplyContactNumber(editText, contact, SECOND_SIM)

private fun setApplyContactNumber(editText: TextInputEditText, contact: ApplyContact, slot: Int) {
    // Only a ContactImpl for this slot writes to the field. Any other ApplyContact leaves the
    // current text as it is, whereas the validation adapters reset to empty.
    when (contact) {
        is ApplyContact.ContactImpl -> {
            if (contact.slot == slot) {
                editText.setText(contact.number)
                // This places the cursor after the inserted number, so a 12-character number gets
                // selection 12.
                editText.setSelection(contact.number.length)
            }
        }
    }
}

@BindingAdapter("sim1Visibility")
fun setSim1Visibility(view: View, deviceInfo: ItemDeviceInfo) = view.setSimVisibility(deviceInfo, FIRST_SIM)

@BindingAdapter("sim2Visibility")
fun setSim2Visibility(view: View, deviceInfo: ItemDeviceInfo) = view.setSimVisibility(deviceInfo, SECOND_SIM)

private fun View.setSimVisibility(deviceInfo: ItemDeviceInfo, slot: Int) = apply {
    // GONE removes the slot's view from the layout instead of only hiding it.
    visibility = if (deviceInfo.isSlotExists(slot)) View.VISIBLE else View.GONE
}

@BindingAdapter("phoneHint1")
fun setPhoneHint1(textInput: TextInputLayout, deviceInfo: ItemDeviceInfo) = textInput.apply {
    hint =
        if (deviceInfo.isOneOrLessSim()) {
            context.getString(R.string.sim_number)
        } else {
            context.getString(R.string.sim_number_for_slot, ONE_SIM)
        }
}

/**
 * The second field's hint is always the numbered form with 2, since this field is only shown when
 * slot 1 exists.
 */
@BindingAdapter("phoneHint2")
fun setPhoneHint2(textInput: TextInputLayout, deviceInfo: ItemDeviceInfo) = textInput.apply { hint = context.getString(R.string.sim_number_for_slot, TWO_SIM) }

@BindingAdapter("vin")
fun setVIN(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    // Comparing before assigning avoids resetting the text, and firing text-change listeners
    // again, when the bound VIN already matches the field.
    if (text.toString() != deviceInfo.vin) {
        text = deviceInfo.vin
    }
}

@BindingAdapter("vinValidation")
fun setVINValidation(inputLayout: TextInputLayout, validation: Validation) {
    // Only a regex failure produces a VIN message. Every other result clears the error.
    inputLayout.error = when (validation) {
        is ValidationRegex -> inputLayout.context.getString(R.string.vin_validation_regex)
        else -> EMPTY_STRING
    }
}

@BindingAdapter("type")
fun setHardwareType(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    text = if (deviceInfo.type.isEmpty()) {
        context.getString(R.string.no_data)
    } else {
        deviceInfo.type
    }
}

@BindingAdapter("firmware")
fun setFirmware(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    text = if (deviceInfo.firmware.isEmpty()) {
        context.getString(R.string.no_data)
    } else {
        deviceInfo.firmware
    }
}

@BindingAdapter("serial")
fun setSerial(textView: TextView, deviceInfo: ItemDeviceInfo) = textView.apply {
    // Unlike name, type and firmware, an empty serial stays blank and gets no no_data placeholder.
    text = deviceInfo.serial.ifEmpty { EMPTY_STRING }
}

private const val EMPTY_STRING = ""

/**
 * 0-based slot indices, matching positions in the phones list.
 */
private const val FIRST_SIM = 0

private const val SECOND_SIM = 1

/**
 * 1-based slot numbers used only in hint text.
 */
private const val ONE_SIM = 1

private const val TWO_SIM = 2
