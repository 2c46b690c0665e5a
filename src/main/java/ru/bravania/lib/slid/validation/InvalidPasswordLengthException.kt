package ru.bravania.lib.slid.validation

/**
 * Ошибка валидации пароля - не соблюдена длина пароля
 */
class InvalidPasswordLengthException(
    val min: Int,
    val max: Int
) : PasswordValidationException()
