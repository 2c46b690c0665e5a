package ru.bravania.app.feature.feedback.log

private const val TAG = "LogSettingsViewModel"

/**
 * Separate keys for the load and toggle subscriptions passed to add().
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
