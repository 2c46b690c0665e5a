package ru.gardavex.sdk.smartcomfort.domain.exception

/**
 * Исключение, возникающее при работе с опциями.
 */
internal sealed class SmartComfortException(message: String?) : Exception(message)
