/*
 * Driving result with a score, a cluster out of clustersCount, and speed, accels, brakes and turns
 * values.
 */
package ru.bravania.sdk.scoring.domain.model

data class DrivingDefined(
    val score: Int,
    val cluster: Int,
    val clustersCount: Int,
    val speed: Int,
    val accels: Int,
    val brakes: Int,
    val turns: Int
) : Driving()
