/*
 * Mileage variant carrying a known integer value, compared by that value.
 */
package ru.gardavex.ble.sle.model

internal data class MileageImpl(
    val value: Int
) : Mileage()
