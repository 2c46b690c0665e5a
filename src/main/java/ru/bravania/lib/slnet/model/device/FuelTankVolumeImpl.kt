/*
 * Known tank volume as an integer; data class equality compares that value.
 */
package ru.bravania.lib.slnet.model.device

data class FuelTankVolumeImpl(val value: Int) : FuelTankVolume()
