/*
 * Takes the first fuel reading of a list and converts it between liters and percent of tank volume
 * according to the fuel settings. It passes the reading through unchanged when no conversion
 * applies, and returns null for a missing reading or a tank under one.
 */
package ru.bravania.sdk.utils

import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.settings.domain.model.FuelTankVolumeImpl
import kotlin.math.floor

private const val MIN_TANK_VOLUME = 1

fun List<Fuel?>.convertIfNeeded(
    fuelConversion: FuelConversion,
    fuelSettings: FuelSettings
): Fuel? {

    val maxValue = fuelSettings.maxValue
    // Here the first element is returned as is, even when it is null.
    if (fuelConversion == FuelConversion.NOT_NEEDED || maxValue !is FuelTankVolumeImpl) return firstOrNull()
    // Returning null here also rules out dividing by zero below.
    if (maxValue.value < MIN_TANK_VOLUME) return null

    val units = fuelSettings.units
    val fuel = firstOrNull() ?: return null
    return when (units) {
        FuelSettingsConversionUnits.NO_CONVERSION -> fuel
        FuelSettingsConversionUnits.LITERS_TO_PERCENT -> {
            if (fuel is FuelLiters) {
                // Percent is floored, then clamped. With a 60 L tank, 45 L gives 75, 59 L gives
                // 98, and 70 L clamps to 100.
                FuelPercent(
                    floor(fuel.liters * 100f / maxValue.value).toInt().coerceIn(MIN_PERCENT, MAX_PERCENT.toInt()),
                    fuel.timestamp
                )
            } else fuel
        }
        FuelSettingsConversionUnits.PERCENT_TO_LITERS -> {
            if (fuel is FuelPercent) {
                // Liters are floored. With a 60 L tank, 50 percent gives 30.
                FuelLiters(
                    floor(maxValue.value * fuel.percent / MAX_PERCENT).toInt(),
                    fuel.timestamp
                )
            } else fuel
        }
    }
}

private const val MIN_PERCENT = 0
private const val MAX_PERCENT = 100f
