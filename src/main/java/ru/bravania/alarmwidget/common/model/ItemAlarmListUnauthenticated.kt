/*
 * State carrying only alpha, compared by value as a data class.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmListUnauthenticated(
    override val alpha: Float
): ItemAlarmList()
