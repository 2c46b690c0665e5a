package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing country, with a fixed toString name.
 */
object AddressCountryEmpty : AddressCountry() {
    override fun toString(): String = "AddressCountryEmpty"
}
