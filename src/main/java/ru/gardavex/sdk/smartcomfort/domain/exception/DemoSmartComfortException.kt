package ru.gardavex.sdk.smartcomfort.domain.exception

/**
 * Исключение, возникающее в демонстрационном режиме.
 */
internal class DemoSmartComfortException(
    override val message: String? = null,
) : SmartComfortException(message)
