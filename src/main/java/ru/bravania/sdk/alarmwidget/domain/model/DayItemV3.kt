/*
 * A day entry holding only a position and a checked state, with no display text.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class DayItemV3(
    override val position: Int,
    override val checked: Boolean
) : DayItem()
