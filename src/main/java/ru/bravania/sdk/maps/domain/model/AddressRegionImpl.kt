package ru.bravania.sdk.maps.domain.model

/**
 * Holds a present region as text; as a data class it compares by value.
 */
data class AddressRegionImpl(
    val region: String
) : AddressRegion()
