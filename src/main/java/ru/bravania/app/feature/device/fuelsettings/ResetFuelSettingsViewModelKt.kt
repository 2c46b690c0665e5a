/*
 * Subscription ids for the view model's add calls and the initial empty indicator text.
 */
@file:JvmName("ResetFuelSettingsViewModelKt")

package ru.bravania.app.feature.device.fuelsettings

internal const val ID_RESET = 1
internal const val ID_FUEL_SETTINGS = 2

internal const val EMPTY = ""
