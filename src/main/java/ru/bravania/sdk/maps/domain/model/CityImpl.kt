package ru.bravania.sdk.maps.domain.model

/**
 * Holds a present city name for traffic data, compared by value.
 */
data class CityImpl(
    val name: String
) : City()
