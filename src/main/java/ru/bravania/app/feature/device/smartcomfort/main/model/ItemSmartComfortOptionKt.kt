/*
 * Declares the option id strings, the supportedIds list that ItemSmartComfortOptionDefault checks
 * to set visible, and default temperature values.
 */
@file:JvmName("ItemSmartComfortOptionKt")

package ru.bravania.app.feature.device.smartcomfort.main.model

const val ID_CLIMATE_CFG = "eng_climate_cfg"

const val ID_STEERING_WHEEL = "eng_steering_wheel_heater"

const val ID_MIRRORS = "eng_window_mirror_heater"

const val ID_SEAT_HEATER = "eng_seat_heater"

const val ID_SEAT_COOLER = "eng_seat_cooler"

const val ID_AUTO = "eng_climate_cfg_auto"

/**
 * An option is visible only when its id is in this list; one missing here stays hidden.
 */
internal val supportedIds = listOf(
    ID_CLIMATE_CFG,
    ID_STEERING_WHEEL,
    ID_MIRRORS,
    ID_SEAT_HEATER,
    ID_SEAT_COOLER,
    ID_AUTO
)

internal const val EMPTY = ""

/**
 * The default of 19 lies inside the 15 to 35 range set below.
 */
private const val DEFAULT_TEMP = 19
private const val DEFAULT_MIN_TEMP = 15
private const val DEFAULT_MAX_TEMP = 35
