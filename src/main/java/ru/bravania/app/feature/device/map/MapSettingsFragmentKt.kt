package ru.bravania.app.feature.device.map

/**
 * Количество минут в часе
 */
private const val MINUTES_IN_HOUR = 60

/**
 * Log tag matching the fragment's class name.
 */
private const val TAG = "MapSettingsFragment"
