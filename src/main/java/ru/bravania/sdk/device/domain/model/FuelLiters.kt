/*
 * Fuel level as whole liters plus its reading timestamp.
 */
package ru.bravania.sdk.device.domain.model

data class FuelLiters(
    val liters: Int,
    override val timestamp: Timestamp
) : Fuel()
