package ru.bravania.lib.slid.validation

/**
 * Ошибка валидации пароля - пароль слишком слабый
 */
class WeakPasswordException: PasswordValidationException()
