/*
 * Tells ListAdapter how to match reeds across list updates.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.recyclerview.widget.DiffUtil

class ReedDiffUtil : DiffUtil.ItemCallback<Reed>() {

    override fun areItemsTheSame(oldItem: Reed, newItem: Reed): Boolean {
        // Identity is the reed number, so a rename counts as a content change.
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: Reed, newItem: Reed): Boolean {
        return oldItem == newItem
    }

    /**
     * Always returns a non-null payload; ReedAdapter overrides only the payload-less
     * onBindViewHolder, so the whole item is rebound.
     */
    override fun getChangePayload(oldItem: Reed, newItem: Reed): Any? {
        return ReedChangePayload.None
    }

}
