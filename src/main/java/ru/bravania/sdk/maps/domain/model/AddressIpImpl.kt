package ru.bravania.sdk.maps.domain.model

/**
 * Holds an IP as plain text; as a data class it compares by value.
 */
data class AddressIpImpl(
    val ip: String
) : AddressIp()
