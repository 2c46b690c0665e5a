package ru.bravania.sdk.settings.domain.model

/**
 * Specifies what should be converted from percentage to liters, or from liters to percentage.
 * Available values: NO_CONVERSION, PERCENT_TO_LITERS, LITERS_TO_PERCENT
 */
enum class FuelSettingsConversionUnits {
    /**
     * NO_CONVERSION leaves values in the units they already have.
     */
    NO_CONVERSION,

    PERCENT_TO_LITERS,

    LITERS_TO_PERCENT
}
