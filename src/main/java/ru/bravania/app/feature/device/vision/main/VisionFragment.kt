package ru.bravania.app.feature.device.vision.main

private const val SPAN_COUNT = 3
private const val ZERO = 0
private const val FIRST_POSITION = 0

private const val FOLDABLE_SMALLEST_WIDTH_DP = 600
/**
 * Player card margins, corner radius and elevation are in dp and must be converted to pixels
 * before use.
 */
private const val PLAYER_TOP_MARGIN_DP = 24f
private const val PLAYER_BOTTOM_MARGIN_DP = 16f
private const val PLAYER_LEFT_MARGIN_DP = 16f
private const val PLAYER_RIGHT_MARGIN_DP = 16f
private const val PLAYER_CARD_CORNER_RADIUS_DP = 12f
private const val PLAYER_CARD_ELEVATION_DP = 4f
