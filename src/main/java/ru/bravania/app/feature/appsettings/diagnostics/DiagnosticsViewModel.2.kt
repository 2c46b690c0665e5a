package ru.bravania.app.feature.appsettings.diagnostics

private const val TAG = "DiagnosticsViewModel"

private const val FLAVOR_STARLINE = "starline"

private const val EMPTY_DEVICE_ID = -1L
private const val EMPTY_DEVICE_NAME = ""

// Number of taps needed to trigger a hidden action
private const val CLICKS_TO_ACTION_COUNTER = 5

/**
 * Each ID_ constant must stay distinct from the others.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SEND_LOGS = 2
private const val ID_SEND_DATA = 3
private const val ID_SAVE_SETTINGS = 4
