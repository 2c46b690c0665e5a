/*
 * Groups IP, country, region, city and coordinates; each field may independently hold its Empty
 * singleton.
 */
package ru.bravania.sdk.maps.domain.model

data class IpAddressItem(
    val ip: AddressIp,
    val country: AddressCountry,
    val region: AddressRegion,
    val city: AddressCity,
    val coordinates: AddressCoordinates
)
