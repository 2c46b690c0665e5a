package ru.bravania.sdk.maps.domain.model

/**
 * Sealed base letting an address country be either absent or named.
 */
sealed class AddressCountry
