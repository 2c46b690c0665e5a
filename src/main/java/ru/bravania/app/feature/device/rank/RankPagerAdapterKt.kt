/*
 * Fixed page positions and page count shared by the rank pager and fragment.
 */
@file:JvmName("RankPagerAdapterKt")

package ru.bravania.app.feature.device.rank

const val RANK_QUALITY_POSITION = 0

const val RANK_HISTORY_POSITION = 1

internal const val COUNT = 2
