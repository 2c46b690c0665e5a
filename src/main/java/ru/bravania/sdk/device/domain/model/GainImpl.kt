/*
 * Present gain reading, holding one integer with data class equality.
 */
package ru.bravania.sdk.device.domain.model

data class GainImpl(
    val value: Int
) : Gain()
