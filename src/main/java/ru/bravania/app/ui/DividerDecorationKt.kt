/*
 * Declares file-private default divider colour, start margin and thickness in dp.
 */
package ru.bravania.app.ui

import android.graphics.Color

private const val DEFAULT_COLOR = Color.RED

private const val DEFAULT_START_MARGIN_DP = 72f

private const val DEFAULT_THICKNESS_DP = 1f
