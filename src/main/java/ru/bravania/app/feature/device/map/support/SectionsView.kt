package ru.bravania.app.feature.device.map.support

/**
 * The literal exceeds the Int range, so this is a Long; use toInt() where a colour int is
 * expected.
 */
private const val BASE_BG_COLOR = 0xffe7e7e7
private const val PADDING_IN_DP = 50
private const val DEFAULT_SIZE_IN_DP = 40
private const val ACCURACY = 3
private const val SNAPPING_ACCURACY = 1.0f
private const val START_TEXT = "A"
private const val END_TEXT = "B"
private const val TAG = "SectionsView"
