/*
 * Tells a RecyclerView list differ how SIM cards change between lists: identity by slot, contents
 * by equals, and one payload for every change.
 */
package ru.bravania.app.feature.device.sim

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.sim.model.SimInfo

class SimDiffUtil : DiffUtil.ItemCallback<SimInfo>() {

    /**
     * Cards are matched by their SIM slot.
     */
    override fun areItemsTheSame(oldItem: SimInfo, newItem: SimInfo): Boolean {
        return oldItem.slot == newItem.slot
    }

    override fun areContentsTheSame(oldItem: SimInfo, newItem: SimInfo): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: SimInfo, newItem: SimInfo): Any {
        // The same None payload for any change, whatever field differs.
        return SimInfoChangePayload.None
    }
}
