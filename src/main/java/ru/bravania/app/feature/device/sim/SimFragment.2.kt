package ru.bravania.app.feature.device.sim

private const val EMPTY_STRING = ""
/**
 * Log tag for this screen's messages.
 */
private const val TAG = "SimFragment"
