package ru.bravania.lib.slid.validation

/**
 * Ошибка валидации пароля
 */
sealed class PasswordValidationException : Exception()
