/*
 * Day toggle with only a position and a checked state, and no display text.
 */
package ru.bravania.alarmwidget.common.model

data class ItemDayV3(
    override val position: Int,
    override val checked: Boolean
): ItemDay()
