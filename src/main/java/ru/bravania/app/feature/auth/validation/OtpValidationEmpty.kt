package ru.bravania.app.feature.auth.validation

/** Пустой проверочный код. */
object OtpValidationEmpty : OtpValidation()
