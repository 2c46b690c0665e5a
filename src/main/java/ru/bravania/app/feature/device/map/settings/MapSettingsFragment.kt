package ru.bravania.app.feature.device.map.settings

/**
 * Minutes in one hour, for hour and minute conversions.
 */
private const val MINUTES_IN_HOUR = 60
private const val TAG = "MapSettingsFragment"
