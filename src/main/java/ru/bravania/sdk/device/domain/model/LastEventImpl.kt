/*
 * Last event pairing an integer type code with the Timestamp it occurred at.
 */
package ru.bravania.sdk.device.domain.model

data class LastEventImpl(
    val type: Int,
    val timestamp: Timestamp,
) : LastEvent()
