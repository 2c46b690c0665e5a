/*
 * Holds the log tag for ViewPagerScroller and its animation timing.
 */
package ru.bravania.app.feature.device.control.scroll

internal const val TAG = "ViewPagerScroller"

internal const val ZERO = 0
internal const val FIRST_INDEX = 0

internal const val FIRST_DELAY_MS = 2_000L
internal const val SECOND_DELAY_MS = 1_500L
/**
 * 60 frames of 16 ms make each phase last about 960 ms.
 */
internal const val FRAME_TIME_MS = 16L
internal const val FRAMES_PER_SECOND = 60
