/*
 * Shared constants and the IP-response mapping used by MapsRepositoryImpl; JvmName fixes the Java
 * class name that these top-level members compile into.
 */
@file:JvmName("MapsRepositoryImplKt")

package ru.bravania.sdk.maps.data

import ru.bravania.lib.maps.models.IPAddressResponse
import ru.bravania.sdk.maps.domain.model.AddressCityEmpty
import ru.bravania.sdk.maps.domain.model.AddressCityImpl
import ru.bravania.sdk.maps.domain.model.AddressCoordinatesEmpty
import ru.bravania.sdk.maps.domain.model.AddressCoordinatesImpl
import ru.bravania.sdk.maps.domain.model.AddressCountryEmpty
import ru.bravania.sdk.maps.domain.model.AddressCountryImpl
import ru.bravania.sdk.maps.domain.model.AddressIpEmpty
import ru.bravania.sdk.maps.domain.model.AddressIpImpl
import ru.bravania.sdk.maps.domain.model.AddressRegionEmpty
import ru.bravania.sdk.maps.domain.model.AddressRegionImpl
import ru.bravania.sdk.maps.domain.model.IpAddressItem

internal const val TAG = "MapsRepository"
/**
 * Scales the raw traffic score before it is compared with the Int thresholds below.
 */
internal const val MULTIPLIER = 10
internal const val LOW_TRAFFIC_THRESHOLD = 0
/**
 * Bands are half-open: 0 to 3 is low, 4 to 7 normal, and 8 and above high.
 */
internal const val NORMAL_TRAFFIC_THRESHOLD = 4
internal const val HIGH_TRAFFIC_THRESHOLD = 8

/**
 * Each nullable field maps to its Impl wrapper or to an Empty object; coordinates need both lat
 * and lon, so one missing value yields AddressCoordinatesEmpty.
 */
internal fun IPAddressResponse.mapToDomain(): IpAddressItem = IpAddressItem(
    ip = ip?.let { AddressIpImpl(it) } ?: AddressIpEmpty,
    country = country?.let { AddressCountryImpl(it) } ?: AddressCountryEmpty,
    region = region?.let { AddressRegionImpl(it) } ?: AddressRegionEmpty,
    city = city?.let { AddressCityImpl(it) } ?: AddressCityEmpty,
    coordinates = lat?.let { lt -> lon?.let { ln -> AddressCoordinatesImpl(lt, ln) } } ?: AddressCoordinatesEmpty
)
