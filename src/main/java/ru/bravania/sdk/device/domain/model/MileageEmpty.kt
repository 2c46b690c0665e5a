/*
 * Singleton for missing mileage data; toString prints its name instead of a hash.
 */
package ru.bravania.sdk.device.domain.model

object MileageEmpty : Mileage() {
    override fun toString(): String {
        return "MileageEmpty"
    }
}
