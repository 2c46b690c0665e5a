package ru.bravania.app.feature.devices

/**
 * A plain val set to false, so code guarded by it stays off.
 */
internal val DEBUG_AGREEMENT = false

private const val POSITION_FIRST = 0
private const val MARGIN_TOP_DP = 0
