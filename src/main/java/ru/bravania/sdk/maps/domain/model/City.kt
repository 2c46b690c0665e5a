package ru.bravania.sdk.maps.domain.model

/**
 * Sealed base for the city a traffic record refers to, absent or named.
 */
sealed class City
