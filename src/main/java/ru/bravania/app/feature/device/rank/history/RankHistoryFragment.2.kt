package ru.bravania.app.feature.device.rank.history

/**
 * Upper bound of the percent scale; MIN_PERCENT_VALUE below is the lower bound.
 */
private const val MAX_PERCENT_VALUE = 100.0f

private const val MIN_PERCENT_VALUE = 0.0f

private const val DEFAULT_VIEW_PORT_OFFSET = 0.0f

private const val BAR_WIDTH = 0.5f

private const val CHART_ANIMATION_DURATION = 400

private const val DEFAULT_DATASET_INDEX = 0

private const val DEFAULT_STACK_INDEX = 0

private const val DASH_LENGTH_DP = 3.0f

private const val DASH_SPACE_LENGTH_DP = 1.0f

private const val DASH_PHASE = 0.0f

private const val GRANULARITY = 1.0f
