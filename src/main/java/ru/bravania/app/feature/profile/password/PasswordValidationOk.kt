package ru.bravania.app.feature.profile.password

/**
 * The single success outcome, a sibling of PasswordValidationFailed under PasswordValidation.
 */
object PasswordValidationOk : PasswordValidation()
