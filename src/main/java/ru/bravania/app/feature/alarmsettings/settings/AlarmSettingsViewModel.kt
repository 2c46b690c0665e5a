package ru.bravania.app.feature.alarmsettings.settings

private const val TAG = "AlarmSettingsViewModel"

/**
 * The three ids are distinct: 0 default, 1 get alarms, 2 set alarms.
 */
private const val DEFAULT_ID = 0

private const val ID_GET_ALARMS = 1

private const val ID_SET_ALARMS = 2
