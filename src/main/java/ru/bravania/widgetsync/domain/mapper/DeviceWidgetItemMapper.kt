package ru.bravania.widgetsync.domain.mapper

private const val ICON_KEY_SIM_DEFAULT = "ic_sim"

private const val ICON_KEY_SIM_MTS = "ic_sim_mts"

private const val ICON_KEY_SIM_TELE2 = "ic_sim_tele2"

private const val ICON_KEY_SIM_MEGAFON = "ic_sim_megafon"

private const val ICON_KEY_SIM_BEELINE = "ic_sim_beeline"

private const val ICON_KEY_BATTERY_PERCENT = "ic_indicator_battery"

private const val ICON_KEY_BATTERY_VOLT = "ic_accumulator"

private const val ICON_KEY_FUEL = "ic_fuel"

private const val ICON_KEY_DISTANCE_TO_EMPTY = "ic_fuel_distance_to_empty"

private const val ICON_KEY_MILEAGE = "ic_distance"

private const val ICON_KEY_MOTORHOURS = "ic_motorhours"

private const val ICON_KEY_CABIN_TEMPERATURE = "ic_car"

private const val ICON_KEY_ENGINE_TEMPERATURE = "ic_engine"

private const val ICON_KEY_HEATER_AIR_TEMPERATURE = "ic_heater"

/**
 * Same key as the air heater, so both heater temperatures show one icon.
 */
private const val ICON_KEY_HEATER_LIQUID_TEMPERATURE = "ic_heater"

private const val ICON_KEY_ELECTRIC_BATTERY = "ic_main_battery"

private const val ICON_KEY_ELECTRIC_BATTERY_CHARGING = "ic_main_battery_charging"

private const val ICON_KEY_DISTANCE_TO_EMPTY_BATTERY = "ic_main_battery_distance_to_empty"

private const val ICON_KEY_LEVEL_0 = "ic_level_0"

private const val ICON_KEY_LEVEL_1 = "ic_level_1"

private const val ICON_KEY_LEVEL_2 = "ic_level_2"

private const val ICON_KEY_LEVEL_3 = "ic_level_3"

private const val ICON_KEY_LEVEL_4 = "ic_level_4"

private const val ICON_KEY_LEVEL_X = "ic_level_x"

/**
 * Float so that dividing minutes by it gives fractional hours, e.g. 90 / 60 = 1.5.
 */
private const val MINUTES_IN_HOUR = 60f

private const val EMPTY = ""

private const val BATTERY_THRESHOLD_VOLT = 11.5

private const val BATTERY_THRESHOLD_PERCENT = 33

/**
 * Miles per kilometre: 100 km × 0.62137119 ≈ 62.14 mi.
 */
private const val ML_IN_KM = 0.62137119

private const val DEFAULT_BALANCE_VALUE = 0f
