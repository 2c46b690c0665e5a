package ru.bravania.sdk.maps.domain.model

/**
 * Sealed base letting an address region be either absent or named.
 */
sealed class AddressRegion
