package ru.bravania.lib.slid.validation

/**
 * Ошибка валидации пароля - пустой пароль
 */
class EmptyPasswordException : PasswordValidationException()
