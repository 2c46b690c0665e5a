package ru.bravania.app.holiday

private const val TAG = "HolidayModeViewModel"

/**
 * Distinct ids so no two subscriptions share a key.
 */
private const val ID_HOLIDAY_STATE = 1

private const val ID_GET_HOLIDAY_MODE_CONFIG = 2

private const val ID_OBSERVE_HOLIDAY_MODE_RUNNING = 3
