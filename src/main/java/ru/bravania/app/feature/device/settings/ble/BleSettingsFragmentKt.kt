/*
 * Declares the private log tag and margin constants for the BLE settings fragment.
 */
package ru.bravania.app.feature.device.settings.ble

private const val TAG = "BleSettingsFragment"

private const val BLE_SETTINGS_ITEM_START_MARGIN = 16f
private const val MARGIN_BOTTOM_DP = 16
