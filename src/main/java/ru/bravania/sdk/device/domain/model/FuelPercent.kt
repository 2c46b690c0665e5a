/*
 * Fuel level as an integer percentage plus its reading timestamp.
 */
package ru.bravania.sdk.device.domain.model

data class FuelPercent(
    val percent: Int,
    override val timestamp: Timestamp
) : Fuel()
