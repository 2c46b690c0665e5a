package ru.gardavex.sdk.smartcomfort.domain.exception

/**
 * Исключение, возникающее при отсутствии опций в кеше.
 */
internal class NoCachedSmartComfortOptionsException(
    override val message: String? = null,
) : SmartComfortException(message)
