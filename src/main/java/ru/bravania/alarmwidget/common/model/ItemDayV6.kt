/*
 * Day toggle that also carries a text label next to its position and checked state.
 */
package ru.bravania.alarmwidget.common.model

data class ItemDayV6(
    override val position: Int,
    val text: String,
    override val checked: Boolean
): ItemDay()
