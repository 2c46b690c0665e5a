package ru.bravania.sdk.settings.domain.model

/**
 * Keeps the period and its bounds even while periodic autostart is off.
 */
data class AutostartPeriodicallyDisabled(
    /** Autostart period in hours */
    val periodInHours: Int,

    /** Minimum value */
    val min: Int,

    /** Maximum value */
    val max: Int
) : AutostartPeriodically()
