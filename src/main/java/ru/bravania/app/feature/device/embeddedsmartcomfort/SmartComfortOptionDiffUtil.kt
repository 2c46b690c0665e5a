/*
 * Tells a RecyclerView list differ how option rows change between two lists. Rows keep their
 * identity by id, contents are compared with equals, and every content change gets one fixed
 * payload.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption

class SmartComfortOptionDiffUtil : DiffUtil.ItemCallback<ItemSmartComfortOption>() {

    /**
     * Options are matched by id.
     */
    override fun areItemsTheSame(oldItem: ItemSmartComfortOption, newItem: ItemSmartComfortOption): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemSmartComfortOption, newItem: ItemSmartComfortOption): Boolean {
        // Only asked for pairs that areItemsTheSame matched; relies on the item's equals.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemSmartComfortOption, newItem: ItemSmartComfortOption): Any {
        // The payload never depends on which field changed.
        return SmartComfortOptionChangePayload.None
    }
}
