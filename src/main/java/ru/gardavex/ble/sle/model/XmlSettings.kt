package ru.gardavex.ble.sle.model

/**
 * Strings are returned unchanged; other values go through toString. asInt below turns "12.7" into
 * 12.
 */
internal fun asString(value: Any) = value as? String ?: value.toString()

// Strings that are not integers are parsed as doubles and truncated
internal fun asInt(value: Any): Int? = when (value) {
    is Int -> value
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: value.toDoubleOrNull()?.toInt()
    else -> null
}
