/*
 * Tells ListAdapter how reed indicators line up between lists: the number identifies an item, and
 * equality decides whether its row needs rebinding.
 */
package ru.bravania.app.feature.device.control

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator

class ReedIndicatorDiffUtil : DiffUtil.ItemCallback<ReedAlarmIndicator>() {

    override fun areItemsTheSame(oldItem: ReedAlarmIndicator, newItem: ReedAlarmIndicator): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: ReedAlarmIndicator, newItem: ReedAlarmIndicator): Boolean {
        return oldItem == newItem
    }

    /**
     * A non-null payload lets DefaultItemAnimator reuse the same holder instead of cross-fading,
     * while the adapter still does a full bind.
     */
    override fun getChangePayload(oldItem: ReedAlarmIndicator, newItem: ReedAlarmIndicator): Any {
        return ReedIndicatorChangePayload.None
    }
}
