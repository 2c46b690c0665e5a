/*
 * Temperature trigger while off, keeping an integer temperature with min and max bounds.
 */
package ru.bravania.sdk.settings.domain.model

data class AutostartByTemperatureDisabled(
    val temperature: Int,
    val min: Int,
    val max: Int,
) : AutostartByTemperature()
