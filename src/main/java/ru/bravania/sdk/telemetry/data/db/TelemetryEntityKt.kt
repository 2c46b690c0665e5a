/*
 * Holds the text pieces that TelemetryConverter writes and parses, plus the log tag it uses.
 * JvmName sets the class name through which Java code reaches these top-level constants.
 */
@file:JvmName("TelemetryEntityKt")

package ru.bravania.sdk.telemetry.data.db

/**
 * Joins the entries within one column, so no key may contain a semicolon.
 */
internal const val SEPARATOR = ";"
internal const val FALSE = "false"
/**
 * Sits between a key and its flag text. Reading only checks for this marker followed by FALSE.
 */
internal const val SHOW_FIRST_VALUE = "_first_value_"

internal const val TAG = "TelemetryConverter"

/**
 * These keys are stored in the database. Changing one makes rows written with the old text fail to
 * parse, and fromDbValue then returns an empty list for them.
 */
internal const val TYPE_BALANCE_ACTIVE_OK = "balance_active_ok"
internal const val TYPE_BALANCE_ACTIVE_LOW = "balance_active_low"

internal const val TYPE_BALANCE_STAND_BY_OK = "balance_stand_by_ok"
internal const val TYPE_BALANCE_STAND_BY_LOW = "balance_stand_by_low"

/**
 * Car battery keys start with "battery_" and device battery keys with "device_battery_", so no key
 * in one set begins with a key from the other.
 */
internal const val TYPE_CAR_BATTERY_VOLT_OK = "battery_volt_ok"
internal const val TYPE_CAR_BATTERY_VOLT_LOW = "battery_volt_low"

internal const val TYPE_CAR_BATTERY_PERCENT_OK = "battery_percent_ok"
internal const val TYPE_CAR_BATTERY_PERCENT_LOW = "battery_percent_low"

internal const val TYPE_DEVICE_BATTERY_VOLT_OK = "device_battery_volt_ok"
internal const val TYPE_DEVICE_BATTERY_VOLT_LOW = "device_battery_volt_low"

internal const val TYPE_DEVICE_BATTERY_PERCENT_OK = "device_battery_percent_ok"
internal const val TYPE_DEVICE_BATTERY_PERCENT_LOW = "device_battery_percent_low"

internal const val TYPE_TEMPERATURE = "temperature"
internal const val TYPE_ENGINE_TEMPERATURE = "engine_temperature"
internal const val TYPE_HEATER_LIQUID_TEMPERATURE = "heater_liquid_temperature"
internal const val TYPE_HEATER_AIR_TEMPERATURE = "heater_air_temperature"

internal const val TYPE_FUEL = "fuel"
internal const val TYPE_DISTANCE_TO_EMPTY = "distance_to_empty"
internal const val TYPE_ELECTRIC_BATTERY_PERCENT_NOT_CHARGING = "main_battery_percent_not_charging"
internal const val TYPE_ELECTRIC_BATTERY_PERCENT_CHARGING = "main_battery_percent_charging"
internal const val TYPE_ELECTRIC_BATTERY_WATT_NOT_CHARGING = "main_battery_watt_not_charging"
internal const val TYPE_ELECTRIC_BATTERY_WATT_CHARGING = "main_battery_watt_charging"

internal const val TYPE_MILEAGE = "mileage"
internal const val TYPE_MOTORHOURS = "motorhours"

internal const val TYPE_GPS_LEVEL = "gps_level"
internal const val TYPE_GSM_LEVEL = "gsm_level"
