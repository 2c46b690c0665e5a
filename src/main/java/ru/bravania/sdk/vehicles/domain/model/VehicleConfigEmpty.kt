/*
 * Singleton config case with no data; toString gives its plain name instead of the default
 * class-and-hash string.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehicleConfigEmpty : VehicleConfig() {

    override fun toString(): String = "VehicleConfigEmpty"
}
