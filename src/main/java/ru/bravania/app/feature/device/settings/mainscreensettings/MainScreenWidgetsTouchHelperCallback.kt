package ru.bravania.app.feature.device.settings.mainscreensettings

/**
 * Zero means no flag bits are set at all.
 */
private const val EMPTY_FLAGS = 0

private const val TAG = "MainScreenWidgetsTouchHelperCallback"
