package ru.bravania.app.feature.device.control

private const val TAG = "ControlButtonsFragment"
/**
 * Zero-based positions: INDEX_FIRST through INDEX_THIRD stand for 0, 1 and 2.
 */
private const val INDEX_FIRST = 0
private const val INDEX_SECOND = 1
private const val INDEX_THIRD = 2
