@file:JvmName("OrientationManagerKt")

package ru.bravania.app.util

private const val TAG = "OrientationManager"
// Orientation range for landscape orientation. Landscape should be this
// value -90 or 270.
private const val LANDSCAPE_RANGE_START = 225
/**
 * Same bounds as landscapeRange in OrientationManagerImpl, where 315 is inclusive.
 */
private const val LANDSCAPE_RANGE_END = 315
// Orientation range for reverse landscape orientation. Reverse landscape
// should be this value -90 or 90.
private const val REVERSE_LANDSCAPE_RANGE_START = 45
private const val REVERSE_LANDSCAPE_RANGE_END = 135
// Orientation range for portrait orientation in two parts     0-45
// and 316-360.                                               \   /
// These value could be 0 or 360 in portrait.                  \ /
private const val PORTRAIT_FIRST_RANGE_START = 0
private const val PORTRAIT_FIRST_RANGE_END = 45
private const val PORTRAIT_SECOND_RANGE_START = 316
/**
 * As a range end 360 is exclusive, since angles run 0 to 359.
 */
private const val PORTRAIT_SECOND_RANGE_END = 360

/**
 * Same 600dp smallest-width threshold that OrientationManagerSelector uses for tablets.
 */
private const val MIN_ORIENTATION_IGNORE_SCREEN_WIDTH_DP = 600
