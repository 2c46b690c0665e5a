@file:JvmName("RankFragmentKt")

package ru.bravania.app.feature.device.rank

/**
 * Initial page set in onViewCreated.
 */
internal const val DEFAULT_VIEW_PAGER_POSITION = RANK_QUALITY_POSITION
