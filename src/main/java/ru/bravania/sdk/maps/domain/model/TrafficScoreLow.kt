package ru.bravania.sdk.maps.domain.model

/**
 * Low level; it never equals High or Normal with the same value, since data class equals also
 * compares the class.
 */
data class TrafficScoreLow(
    override val value: Int
) : TrafficScoreImpl(value)
