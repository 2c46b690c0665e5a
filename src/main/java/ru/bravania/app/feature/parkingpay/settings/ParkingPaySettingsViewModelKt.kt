/*
 * Private constants for the settings view model: a log tag and distinct integer ids 1 to 5.
 */
package ru.bravania.app.feature.parkingpay.settings

private const val TAG = "ParkingPaySettingsViewModel"

private const val ID_STATE = 1
private const val ID_INFORMING = 2
private const val ID_SET_PUSH_NOTIFICATIONS = 3
private const val ID_SET_MAIN_SCREEN_INDICATION = 4
private const val ID_SET_HISTORY_ENABLED = 5
