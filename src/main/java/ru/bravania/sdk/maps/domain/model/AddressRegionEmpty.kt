package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing region, with a fixed toString name.
 */
object AddressRegionEmpty : AddressRegion() {
    override fun toString(): String = "AddressRegionEmpty"
}
