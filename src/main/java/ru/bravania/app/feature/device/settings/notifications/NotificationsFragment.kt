package ru.bravania.app.feature.device.settings.notifications

/**
 * Sentinel kept as a primitive Long in place of null.
 */
private const val NULL = -1L
private const val TAG = "NotificationsFragment"
private const val BOTTOM_MARGIN = 24
