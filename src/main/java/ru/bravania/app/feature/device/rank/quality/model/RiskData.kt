/*
 * Holds four integer values: speed, accels, brakes and turns.
 */
package ru.bravania.app.feature.device.rank.quality.model

data class RiskData(
    val speed: Int,
    val accels: Int,
    val brakes: Int,
    val turns: Int
)
