package ru.bravania.sdk.maps.domain.model

/**
 * Sealed base letting address coordinates be either absent or a point.
 */
sealed class AddressCoordinates
