/*
 * A day entry that, unlike DayItemV3, also carries a text string along with its position and
 * checked state.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class DayItemV6(
    override val position: Int,
    val text: String,
    override val checked: Boolean,
) : DayItem()
