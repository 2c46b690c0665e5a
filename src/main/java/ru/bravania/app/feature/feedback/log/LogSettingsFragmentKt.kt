package ru.bravania.app.feature.feedback.log

private const val TAG = "LogSettingsFragment"

/**
 * Expects three arguments: manufacturer, model, then device in parentheses.
 */
private const val DEVICE_LOG_FILE = "%s %s (%s)"
