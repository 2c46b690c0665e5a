/*
 * Data binding adapters that turn phone, email and SMS-code validation states into the error text
 * of a TextInputLayout. Each adapter resolves a string resource through the layout's own context.
 * Any subtype an adapter does not list maps to EMPTY. The result is always assigned to error, so
 * it replaces whatever message was shown before.
 */
@file:JvmName("PhoneBindingKt")

package ru.bravania.app.feature.profile.contacts

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import ru.bravania.app.R
import ru.bravania.app.feature.profile.R as ProfileR
import ru.bravania.app.feature.profile.contacts.exception.CodeExpiredError
import ru.bravania.app.feature.profile.contacts.exception.EmptyFieldError
import ru.bravania.app.feature.profile.contacts.exception.SmsError
import ru.bravania.app.feature.profile.contacts.exception.UndefinedError
import ru.bravania.app.feature.profile.contacts.exception.UnknownHostError
import ru.bravania.app.feature.profile.contacts.exception.WrongConfirmCodeError
import ru.bravania.app.feature.profile.contacts.validation.EmailValidation
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationAlreadyTaken
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationEmpty
import ru.bravania.app.feature.profile.contacts.validation.EmailValidationFormat
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidation
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationAlreadyTaken
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationEmpty
import ru.bravania.app.feature.profile.contacts.validation.PhoneValidationFormat

private const val EMPTY = ""

/**
 * Data binding calls this for app:phoneErrorText whenever the bound validation changes. The
 * empty-field case uses the app module's field_no_name string, which the email and SMS adapters
 * also share.
 */
@BindingAdapter("app:phoneErrorText")
fun setPhoneErrorMessage(textInputLayout: TextInputLayout, validation: PhoneValidation) {
    val message = when (validation) {
        is PhoneValidationFormat -> textInputLayout.context.getString(ProfileR.string.contact_incorrect_phone)
        is PhoneValidationEmpty -> textInputLayout.context.getString(R.string.field_no_name)
        is PhoneValidationAlreadyTaken -> textInputLayout.context.getString(ProfileR.string.phone_already_taken)
        else -> EMPTY
    }
    textInputLayout.error = message
}

/**
 * Works the same way as the phone adapter, but for app:emailErrorText and EmailValidation states.
 */
@BindingAdapter("app:emailErrorText")
fun setEmailErrorMessage(textInputLayout: TextInputLayout, validation: EmailValidation) {
    val message = when (validation) {
        is EmailValidationFormat -> textInputLayout.context.getString(ProfileR.string.contact_incorrect_email)
        is EmailValidationEmpty -> textInputLayout.context.getString(R.string.field_no_name)
        is EmailValidationAlreadyTaken -> textInputLayout.context.getString(ProfileR.string.email_already_taken)
        else -> EMPTY
    }
    textInputLayout.error = message
}

/**
 * Maps SMS confirmation-code failures for app:smsErrorText. Only the empty-field and connection
 * messages come from the app module's resources; the others come from the profile feature's
 * resources.
 */
@BindingAdapter("app:smsErrorText")
fun setSmsErrorMessage(textInputLayout: TextInputLayout, result: SmsError) {
    val message = when (result) {
        is WrongConfirmCodeError -> textInputLayout.context.getString(ProfileR.string.incorrect_code)
        is CodeExpiredError -> textInputLayout.context.getString(ProfileR.string.code_expired_sms)
        is EmptyFieldError -> textInputLayout.context.getString(R.string.field_no_name)
        is UnknownHostError -> textInputLayout.context.getString(R.string.error_connection)
        is UndefinedError -> result.message
        else -> EMPTY
    }
    textInputLayout.error = message
}
