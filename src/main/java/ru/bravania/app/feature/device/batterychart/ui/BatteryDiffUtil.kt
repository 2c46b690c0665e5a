/*
 * Tells the battery history list how an old and a new list of readings differ: the same period
 * start means the same row, and full equality means an unchanged row.
 */
package ru.bravania.app.feature.device.batterychart.ui

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.batterychart.model.Battery

class BatteryDiffUtil : DiffUtil.ItemCallback<Battery>() {

    /**
     * Readings are matched by the start of their period.
     */
    override fun areItemsTheSame(oldItem: Battery, newItem: Battery): Boolean {
        return oldItem.beginDate == newItem.beginDate
    }

    override fun areContentsTheSame(oldItem: Battery, newItem: Battery): Boolean {
        return oldItem == newItem
    }

    /**
     * Each changed row gets the same None payload, which says nothing about what changed.
     */
    override fun getChangePayload(oldItem: Battery, newItem: Battery): Any {
        return BatteryHistoryChangePayload.None
    }
}
