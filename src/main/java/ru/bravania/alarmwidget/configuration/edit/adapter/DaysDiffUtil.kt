/*
 * Rows match by position, so a day keeps its row when its contents change. Equal items are
 * skipped. Changed items get a non-null payload, so the default animator rebinds the same holder
 * instead of cross-fading.
 */
package ru.bravania.alarmwidget.configuration.edit.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.alarmwidget.common.model.ItemDay

internal class DaysDiffUtil : DiffUtil.ItemCallback<ItemDay>() {

    override fun areItemsTheSame(
        oldItem: ItemDay,
        newItem: ItemDay
    ): Boolean = oldItem.position == newItem.position

    override fun areContentsTheSame(
        oldItem: ItemDay,
        newItem: ItemDay
    ): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: ItemDay,
        newItem: ItemDay
    ): Any = DaysChangePayload.None
}
