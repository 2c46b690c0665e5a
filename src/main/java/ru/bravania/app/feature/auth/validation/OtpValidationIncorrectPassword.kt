package ru.bravania.app.feature.auth.validation

/** Ошибка проверки проверочного код. */
object OtpValidationIncorrectPassword : OtpValidation()
