package ru.bravania.sdk.settings.domain.model

/**
 * Keeps its own min and max bounds next to the current temperature.
 */
data class AutostartByTemperatureEnabled(
    /** Temperature value. */
    val temperature: Int,

    /** Minimum value */
    val min: Int,

    /** Maximum value */
    val max: Int
) : AutostartByTemperature()
