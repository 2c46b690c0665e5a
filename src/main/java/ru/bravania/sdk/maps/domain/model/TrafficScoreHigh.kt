/*
 * High level holding its number; the value is not checked against the level here.
 */
package ru.bravania.sdk.maps.domain.model

data class TrafficScoreHigh(
    override val value: Int
) : TrafficScoreImpl(value)
