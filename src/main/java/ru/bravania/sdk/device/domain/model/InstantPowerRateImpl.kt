/*
 * Power rate holding a single integer value, compared by that value.
 */
package ru.bravania.sdk.device.domain.model

data class InstantPowerRateImpl(
    val value: Int,
) : InstantPowerRate()
