package ru.bravania.widgetsync.domain.mapper

import ru.bravania.sdk.widget.createTelemetryIconUri

/**
 * Имя флейвора для Webasto.
 */
private const val WEBASTO_FLAVOR = "webasto"

/**
 * Webasto builds pass an empty baseUrl; other builds leave baseUrl at its default.
 */
internal fun createTelemetryIconUri(key: String): String {
    return if (isWebastoApp()) {
        createTelemetryIconUri(baseUrl = "", key)
    } else {
        createTelemetryIconUri(key = key)
    }
}

private fun isWebastoApp(): Boolean = false
