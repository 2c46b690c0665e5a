/*
 * Singleton mileage state holding no value; toString gives a readable name.
 */
package ru.bravania.sdk.obd.domain.model

object MileageEmpty : Mileage() {
    override fun toString() = "MileageEmpty"
}
