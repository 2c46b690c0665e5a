package ru.bravania.app.feature.device.batterychart

private const val TAG = "BatteryChartFragment"

private const val EMPTY = ""

/**
 * 24 h × 60 min × 60 s × 1000 ms = 86,400,000, well within Int.
 */
private const val DAY_MILLISECONDS = 86400000
private const val FIRST_POSITION = 0
private const val BATTERY_ITEMS_MARGIN_BOTTOM = 96
private const val BATTERY_ITEM_MARGIN_START = 75f
private const val CHART_ANIMATION_DURATION = 400
private const val BAR_WIDTH = 1f
