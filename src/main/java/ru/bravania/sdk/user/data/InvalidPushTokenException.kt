package ru.bravania.sdk.user.data

/**
 * Ошибка недействительного push-токена.
 */
class InvalidPushTokenException : Exception()
