package ru.bravania.app.feature.device.control

/**
 * Private, so it is visible only in this file.
 */
private const val TAG = "CarIndicationFragment"
