/*
 * Fuel value without a date, in contrast to FuelDefined.
 */
package ru.bravania.sdk.obd.domain.model

data class FuelPending(
    val value: Int
) : Fuel()
