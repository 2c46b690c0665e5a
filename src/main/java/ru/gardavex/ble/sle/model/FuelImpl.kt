/*
 * Concrete Fuel value pairing an integer amount with its Fuel.Units type.
 */
package ru.gardavex.ble.sle.model

internal data class FuelImpl(
    val value: Int,
    val type: Fuel.Units
) : Fuel()
