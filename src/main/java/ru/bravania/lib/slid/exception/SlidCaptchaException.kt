package ru.bravania.lib.slid.exception

/**
 * Ошибки капчи распределенной платформы авторизации
 */
sealed class SlidCaptchaException(message: String): SlidResponseException(message)
