/*
 * Declares the view model's log tag, subscription keys, placeholder preview values and minimum
 * tank volume as module-internal constants.
 */
@file:JvmName("EditFuelSettingsViewModelKt")

package ru.bravania.app.feature.device.control.model

internal const val TAG = "EditFuelSettingsViewModel"

internal const val ID_FUEL = 1
internal const val ID_SET_SETTINGS = 2

internal const val EMPTY = ""
internal const val FUEL_PERCENT = 50
internal const val FUEL_LITERS = 50

internal const val MIN_TANK_VOLUME_LITERS = 1
