package ru.bravania.app.feature.auth.validation

/** Логин на заполнен/не прошел проверку. */
sealed class UsernameValidationFailed : UsernameValidation()
