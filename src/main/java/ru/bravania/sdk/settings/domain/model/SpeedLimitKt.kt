/*
 * Supplies default speed thresholds: DEFAULT_LIMITS holds overSpeed 90 and speedAboveAvg 60,
 * passed by name in a different order.
 */
@file:JvmName("SpeedLimitKt")

package ru.bravania.sdk.settings.domain.model

const val OVERSPEED_DEFAULT = 90

const val SPEED_ABOVE_AVG_DEFAULT = 60

val DEFAULT_LIMITS = SpeedLimit(
    overSpeed = OVERSPEED_DEFAULT,
    speedAboveAvg = SPEED_ABOVE_AVG_DEFAULT
)
