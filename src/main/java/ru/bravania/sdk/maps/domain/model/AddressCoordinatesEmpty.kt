package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for missing coordinates, with a fixed toString name.
 */
object AddressCoordinatesEmpty : AddressCoordinates() {
    override fun toString(): String = "AddressCoordinatesEmpty"
}
