package ru.bravania.app.feature.auth.validation

/** Результат проверки ввода проверочного кода. */
sealed class OtpValidation
