/*
 * Constants for the rank history screen; top-level private declarations are visible only inside
 * this file.
 */
package ru.bravania.app.feature.device.rank.history

private const val TAG = "RankHistoryViewModel"

private const val DAYS_IN_WEEK = 7
private const val MONTHS_IN_YEAR = 12
/**
 * Evaluates to -(7 - 1) = -6.
 */
private const val INVERSE_DAYS_COUNT = -(DAYS_IN_WEEK - 1)

private const val MS = 1000

private const val ID_STATE = 1
private const val ID_SCORING = 2

private const val NULL = -1L

private const val LANG_RU = "ru"
private const val MAX_TEXT_LENGTH = 3
