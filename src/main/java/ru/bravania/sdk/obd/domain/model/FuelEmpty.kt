/*
 * Singleton fuel state holding no value; toString gives a readable name.
 */
package ru.bravania.sdk.obd.domain.model

object FuelEmpty : Fuel() {
    override fun toString() = "FuelEmpty"
}
