/*
 * Port error status that holds one Boolean error flag, so it has exactly two distinct values.
 */
package ru.bravania.sdk.device.domain.model

internal data class PortErrorStatusImpl(
    val error: Boolean
) : PortErrorStatus()
