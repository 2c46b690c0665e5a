/*
 * Holds a distance-to-empty reading as an integer plus its timestamp.
 */
package ru.bravania.sdk.device.domain.model

data class DistanceToEmptyImpl(
    val value: Int,
    val timestamp: Timestamp
) : DistanceToEmpty()
