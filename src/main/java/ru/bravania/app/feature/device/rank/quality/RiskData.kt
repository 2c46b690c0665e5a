/*
 * Groups four integer fields, speed, accels, brakes and turns, into one immutable value.
 */
package ru.bravania.app.feature.device.rank.quality

data class RiskData(
    val speed: Int,
    val accels: Int,
    val brakes: Int,
    val turns: Int
)
