package ru.bravania.app.onboarding

private const val MIN_PROGRESS = 0

private const val STROKE_WIDTH_DP = 3F

private const val DASH_GAP_DP = 2F

/**
 * Full scale of progress: 1000 covers the whole width.
 */
private const val MAX_PROGRESS = 1000

private const val MIN_DASH_COUNT = 0
