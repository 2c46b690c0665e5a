/*
 * Defaults for DividerDecoration: margin and thickness in dp, color as ARGB.
 */
@file:JvmName("DividerDecorationKt")

package ru.bravania.deviceselection.adapter

internal const val DEFAULT_START_MARGIN_DP = 16f

internal const val DEFAULT_THICKNESS_DP = 1f

internal const val DEFAULT_COLOR = 0xffff0000.toInt()
