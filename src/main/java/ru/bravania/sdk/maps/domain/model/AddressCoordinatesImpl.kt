package ru.bravania.sdk.maps.domain.model

/**
 * Latitude and longitude as Doubles, compared by value as a data class.
 */
data class AddressCoordinatesImpl(
    val lat: Double,
    val lng: Double
) : AddressCoordinates()
