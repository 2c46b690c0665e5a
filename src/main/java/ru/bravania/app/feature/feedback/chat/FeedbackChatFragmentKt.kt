/*
 * File-private constants: attach limit, key name, empty string, first index, bottom margin in dp.
 */
package ru.bravania.app.feature.feedback.chat

private const val MAX_COUNT_PICT_ATTACH = 3
private const val KEY = "key"
private const val EMPTY_STRING = ""
private const val FIRST_POSITION = 0
private const val MARGIN_BOTTOM_DP = 16
