package ru.bravania.sdk.settings.domain.model

/**
 * Same fields as the disabled variant; only the type tells them apart.
 */
data class AutostartPeriodicallyEnabled(
    /** Autostart period in hours */
    val periodInHours: Int,

    /** Minimum value */
    val min: Int,

    /** Maximum value */
    val max: Int
) : AutostartPeriodically()
