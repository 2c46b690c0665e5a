/*
 * Holds the default day index and maps UI day items to domain DayItemV3 values by position and
 * checked state.
 */
package ru.bravania.alarmwidget.settings

import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3

internal const val POSITION_DEFAULT = 0

internal fun List<ItemDay>.mapToDomain(): List<DayItemV3> = map { DayItemV3(it.position, it.checked) }
