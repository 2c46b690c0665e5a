/*
 * Layout of the four floats per bar in the bar buffer, plus the curve label and line width.
 */
package ru.bravania.app.feature.device.batterychart.ui

internal const val RECT_BOUND_COUNT = 4

internal const val RECT_LEFT_OFFSET = 0

internal const val RECT_TOP_OFFSET = 1

internal const val RECT_RIGHT_OFFSET = 2

internal const val RECT_BOTTOM_OFFSET = 3

internal const val EMPTY = ""

internal const val LINE_WIDTH = 2f
