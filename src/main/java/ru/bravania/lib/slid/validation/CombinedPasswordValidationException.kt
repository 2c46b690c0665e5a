package ru.bravania.lib.slid.validation

/**
 * Ошибка валидации пароля - группа ошибок валидации
 */
class CombinedPasswordValidationException(
    val causes: List<PasswordValidationException>
) : PasswordValidationException()
