package ru.bravania.lib.slid.exception

/**
 * Ошибки аутентификации распределенной платформы авторизации
 */
sealed class SlidAuthenticationException(message: String): SlidAccessException(message)
