package ru.bravania.app.feature.auth.validation

/** Не заполнен логин. */
object UsernameValidationEmpty : UsernameValidationFailed()
