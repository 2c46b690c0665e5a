package ru.bravania.app.feature.device.commands

/**
 * Zero has no bits set, so it grants no flags.
 */
private const val NO_FLAGS = 0

private const val TAG = "ItemTouchCallback"
