@file:JvmName("StatisticsKt")

package ru.bravania.lib.statistics

/**
 * Log tag for StatisticsManager's verbose and warning messages.
 */
internal const val TAG = "StatisticsManager"

/** Key of User's SLID. */
internal const val KEY_SLID_USER_ID = "slid_user_id"
