/*
 * Timing for RecyclerViewAutoScroller: the first delay and the period are in milliseconds, and
 * SCROLL_COUNT is the number of ticks.
 */
package ru.bravania.app.feature.device.control.scroll

internal const val INITIAL_DELAY = 2_000L
internal const val PERIOD = 1_500L
internal const val SCROLL_COUNT = 2L
