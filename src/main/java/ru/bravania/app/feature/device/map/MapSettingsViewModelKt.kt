/*
 * Private constants for the map settings view model: a log tag, the numeric ids 1 to 3 and two
 * market name strings.
 */
@file:JvmName("MapSettingsViewModelKt")

package ru.bravania.app.feature.device.map

private const val TAG = "MapSettingsViewModel"

private const val ID_GET_SETTINGS = 1

private const val ID_SET_SETTINGS = 2

private const val ID_SET_PHONE_LOCATION = 3

private const val GOOGLE_MARKET = "google"

private const val HUAWEI_MARKET = "huawei"
