package ru.bravania.sdk.maps.domain.model

/**
 * Normal level holding its number, readable through the shared value property.
 */
data class TrafficScoreNormal(
    override val value: Int
) : TrafficScoreImpl(value)
