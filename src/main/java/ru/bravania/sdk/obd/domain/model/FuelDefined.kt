/*
 * Fuel reading that carries a date stamp alongside its value.
 */
package ru.bravania.sdk.obd.domain.model

data class FuelDefined(
    val value: Int,
    val date: Long
) : Fuel()
