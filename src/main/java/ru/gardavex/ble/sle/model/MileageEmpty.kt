/*
 * Singleton Mileage meaning no value, with a fixed toString name.
 */
package ru.gardavex.ble.sle.model

internal object MileageEmpty : Mileage() {
    override fun toString(): String {
        return "MileageEmpty"
    }
}
