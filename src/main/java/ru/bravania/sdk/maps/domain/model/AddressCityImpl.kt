package ru.bravania.sdk.maps.domain.model

/**
 * Holds a present city as text; as a data class it compares by value.
 */
data class AddressCityImpl(
    val city: String
) : AddressCity()
