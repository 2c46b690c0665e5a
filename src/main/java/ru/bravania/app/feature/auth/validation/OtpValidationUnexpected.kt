package ru.bravania.app.feature.auth.validation

/** Другие ошибки. */
object OtpValidationUnexpected : OtpValidation()
