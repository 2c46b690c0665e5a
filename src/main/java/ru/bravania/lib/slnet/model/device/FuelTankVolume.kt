/*
 * Sealed base for a tank volume; FuelTankVolumeEmpty marks no volume, and FuelTankVolumeImpl
 * carries one.
 */
package ru.bravania.lib.slnet.model.device

sealed class FuelTankVolume
