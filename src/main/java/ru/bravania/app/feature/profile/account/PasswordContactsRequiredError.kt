package ru.bravania.app.feature.profile.account

/**
 * Ошибке для установок пароля
 */
object PasswordContactsRequiredError : Error()
