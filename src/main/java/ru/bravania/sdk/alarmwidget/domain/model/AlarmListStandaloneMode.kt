/*
 * An alarm-list state holding only alpha; as a data class, two instances with equal alpha compare
 * equal.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmListStandaloneMode(override val alpha: Float) : AlarmList()
