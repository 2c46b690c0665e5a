/*
 * State holding nothing but alpha, so equal alphas make equal instances.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmListStandaloneMode(
    override val alpha: Float
): ItemAlarmList()
