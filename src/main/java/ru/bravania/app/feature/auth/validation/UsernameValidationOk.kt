package ru.bravania.app.feature.auth.validation

/** Логин заполнен и прошел проверку. */
object UsernameValidationOk : UsernameValidation()
