package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing traffic city; it keeps the default object toString.
 */
object CityEmpty : City()
