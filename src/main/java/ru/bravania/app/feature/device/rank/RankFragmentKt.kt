@file:JvmName("RankFragmentKt")

package ru.bravania.app.feature.device.rank

/**
 * Initial page set in onViewCreated; 0 is RANK_QUALITY_POSITION.
 */
internal const val DEFAULT_VIEW_PAGER_POSITION = 0
