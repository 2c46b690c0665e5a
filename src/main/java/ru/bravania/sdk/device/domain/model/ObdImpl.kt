/*
 * Obd variant holding fuel readings, one mileage and a timestamp.
 */
package ru.bravania.sdk.device.domain.model

data class ObdImpl(
    val fuel: List<Fuel>,
    val mileage: Mileage,
    val timestamp: Timestamp
): Obd()
