/*
 * A binding adapter that turns an OtpValidation state into the error text of a TextInputLayout
 * through the otpErrorMessage layout attribute.
 */
package ru.bravania.app.feature.auth.login

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.validation.OtpValidation
import ru.bravania.app.feature.auth.validation.OtpValidationEmpty
import ru.bravania.app.feature.auth.validation.OtpValidationIncorrectPassword
import ru.bravania.app.feature.auth.validation.OtpValidationUnexpected

private const val EMPTY_STRING = ""

@BindingAdapter("otpErrorMessage")
fun setOtpErrorMessage(view: TextInputLayout, validation: OtpValidation) {
    // Each known failure maps to its string resource. Any other OtpValidation, such as a passing
    // one, sets an empty string instead.
    view.error = when {
        validation is OtpValidationEmpty -> view.context.getString(R.string.error_otp_empty)
        validation is OtpValidationIncorrectPassword -> view.context.getString(R.string.incorrect_otp)
        validation is OtpValidationUnexpected -> view.context.getString(R.string.unexpected_error)
        else -> EMPTY_STRING
    }
}
