package ru.bravania.app.feature.devices

private const val TAG = "ItemTouchCallback"

/**
 * Zero sets no swipe direction.
 */
private const val SWIPE_FLAGS = 0
