package ru.bravania.sdk.settings.domain.model

/**
 * @property maxValue Maximum fuel tank volume
 * @property units Specifies what should be converted from percentage to liters, or from liters to percentage.
 * Available values: NO_CONVERSION, PERCENT_TO_LITERS, LITERS_TO_PERCENT
 */
data class FuelSettings(
    val maxValue: FuelTankVolume,
    val units: FuelSettingsConversionUnits
)
