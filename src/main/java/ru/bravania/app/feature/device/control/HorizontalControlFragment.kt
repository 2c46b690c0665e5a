package ru.bravania.app.feature.device.control

private const val TAG = "HorizontalControlFragment"
/**
 * FIRST_POSITION is zero-based, like the other index constants here.
 */
private const val FIRST_POSITION = 0
