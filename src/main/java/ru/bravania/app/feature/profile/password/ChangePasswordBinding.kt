/*
 * A data-binding adapter that turns a password validation result into the error text of a
 * TextInputLayout. Each known failure type picks its own string resource. The length failure also
 * fills in its bounds. Any other result clears the error.
 */
package ru.bravania.app.feature.profile.password

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

import ru.bravania.app.feature.profile.R
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationDiffer
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationLength
import ru.bravania.app.validation.PasswordValidationWeak

@BindingAdapter("passwordErrorMessage")
fun setPasswordErrorMessage(view: TextInputLayout, validation: PasswordValidation) {
    // Setting null removes any error shown before, so a passing result clears the message. The
    // length text is a format string that gets validation.min first and validation.max second.
    view.error = when (validation) {
        is PasswordValidationEmpty -> view.context.getString(R.string.password_is_blank)
        is PasswordValidationWeak -> view.context.getString(ru.bravania.app.R.string.error_password_format)
        is PasswordValidationLength -> view.context.getString(R.string.password_invalid_lenght).format(
            validation.min,
            validation.max
        )
        is PasswordValidationDiffer -> view.context.getString(R.string.old_and_new_password_not_match)
        else -> null
    }
}
