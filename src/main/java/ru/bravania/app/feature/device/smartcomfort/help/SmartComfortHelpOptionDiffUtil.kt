/*
 * Tells a RecyclerView list differ how help option rows change between two lists: identity by id,
 * content by equals, and one fixed payload.
 */
package ru.bravania.app.feature.device.smartcomfort.help

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption

class SmartComfortHelpOptionDiffUtil : DiffUtil.ItemCallback<ItemSmartComfortHelpOption>() {

    /**
     * Options are matched by id.
     */
    override fun areItemsTheSame(oldItem: ItemSmartComfortHelpOption, newItem: ItemSmartComfortHelpOption): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemSmartComfortHelpOption, newItem: ItemSmartComfortHelpOption): Boolean {
        // Only asked for pairs that share an id.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemSmartComfortHelpOption, newItem: ItemSmartComfortHelpOption): Any {
        // Returned for every content change alike.
        return SmartComfortHelpChangePayload.None
    }
}
