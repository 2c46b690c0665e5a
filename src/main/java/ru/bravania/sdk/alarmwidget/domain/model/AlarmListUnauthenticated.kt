/*
 * A data-only alarm-list state; its type and alpha tell consumers which case applies.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmListUnauthenticated(override val alpha: Float): AlarmList()
