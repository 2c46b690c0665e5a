package ru.bravania.app.feature.appsettings.main

private const val TAG = "AppSettingsViewModel"

/**
 * Each id names one operation; no two share a value.
 */
private const val ID_GET_SETTINGS = 2
private const val ID_SET_SETTINGS = 3
private const val ID_CHECK_HUAWEI_WATCH = 4
private const val ID_GET_BACKGROUND_TASKS_MANAGER = 5
