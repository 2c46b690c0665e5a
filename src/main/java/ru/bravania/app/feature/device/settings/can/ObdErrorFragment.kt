/*
 * Declares file-private spacing, position and divider constants, plus a Long constant named NULL
 * set to -1.
 */
package ru.bravania.app.feature.device.settings.can

private const val MARGIN_BOTTOM_DP = 16
private const val TITLE_DECORATION_POSITION = 0
private const val SKIP_POSITION = 2
private const val DIVIDER_START_MARGIN = 100f
private const val NULL: Long = -1
