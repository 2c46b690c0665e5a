package ru.bravania.app.feature.auth.validation

/** Проверочный код успешно проверен. */
object OtpValidationOk : OtpValidation()
