package ru.bravania.lib.slid.exception

/**
 * Ошибки доступа распределенной платформы авторизации
 */
sealed class SlidAccessException(message: String): SlidResponseException(message)
