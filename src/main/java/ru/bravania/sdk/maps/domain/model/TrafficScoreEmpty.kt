package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing traffic score; it carries no numeric value.
 */
object TrafficScoreEmpty : TrafficScore()
