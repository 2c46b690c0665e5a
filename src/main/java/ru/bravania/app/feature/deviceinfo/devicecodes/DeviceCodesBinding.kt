/*
 * Data-binding adapter for the "validation" attribute that sets a TextInputLayout's error from a
 * code validation result: a valid code shows no error, and anything else shows one fixed message.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValid
import ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation

@BindingAdapter("validation")
fun setCodeError(textView: TextInputLayout, validation: CodeValidation) {
    // Assigning null clears the error. Every CodeValidation other than CodeValid, whatever its
    // subtype, gets the same string.
    textView.error = when (validation) {
        is CodeValid -> null
        else -> textView.resources.getString(R.string.invalid_device_code_message)
    }
}
