/*
 * Carries a known fuel tank volume as an Int; as a data class, two instances are equal when their
 * values match.
 */
package ru.bravania.sdk.settings.domain.model

data class FuelTankVolumeImpl(val value: Int) : FuelTankVolume()
