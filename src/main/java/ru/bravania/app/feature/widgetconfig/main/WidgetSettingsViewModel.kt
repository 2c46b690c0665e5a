package ru.bravania.app.feature.widgetconfig.main

private const val TAG = "WidgetSettingsViewModel"
private const val EMPTY = ""
private const val INDICATORS_COUNT = 3

private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
private const val ID_OBSERVE_RESOURCES = 3
private const val ID_OBSERVE_STATE = 4

private const val GPS_VALUE = "GPS"
private const val GSM_VALUE = "GSM"

/**
 * Low-battery limits, one for percent readings and one for volt readings.
 */
private const val BATTERY_THRESHOLD_PERCENT = 33
private const val BATTERY_THRESHOLD_VOLT = 11.5
