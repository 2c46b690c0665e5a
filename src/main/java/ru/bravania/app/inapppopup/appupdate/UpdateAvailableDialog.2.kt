package ru.bravania.app.inapppopup.appupdate

/**
 * Log tag for messages from this dialog.
 */
private const val TAG = "UpdateAvailableDialog"
