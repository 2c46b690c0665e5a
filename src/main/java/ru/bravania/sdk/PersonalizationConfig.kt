package ru.bravania.sdk

/**
 * Both flags default to true: single-row telemetry, map shown.
 */
data class PersonalizationConfig(
    /** Выводить данные телеметрии в одну строку */
    val oneRowTelemetry: Boolean = true,
    val isMapVisible: Boolean = true
)
