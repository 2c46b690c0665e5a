package ru.bravania.sdk.maps.domain.model

/**
 * Holds a present country as text; as a data class it compares by value.
 */
data class AddressCountryImpl(
    val country: String
) : AddressCountry()
