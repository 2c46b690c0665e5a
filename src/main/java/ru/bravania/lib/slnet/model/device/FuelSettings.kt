/*
 * Holds fuel settings with defaults of no tank volume and no unit conversion.
 */
package ru.bravania.lib.slnet.model.device

data class FuelSettings(
    val tankVolume: FuelTankVolume = FuelTankVolumeEmpty,
    val fuelUnitConversion: FuelUnitConversion = FuelUnitConversion.NO_CONVERSION
)
