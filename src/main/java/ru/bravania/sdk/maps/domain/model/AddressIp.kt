package ru.bravania.sdk.maps.domain.model

/**
 * Sealed base letting the IP part of an address be absent or present.
 */
sealed class AddressIp
