/*
 * Shared parent of the valued levels, so callers read value without matching the exact level.
 */
package ru.bravania.sdk.maps.domain.model

sealed class TrafficScoreImpl(
    open val value: Int
) : TrafficScore()
