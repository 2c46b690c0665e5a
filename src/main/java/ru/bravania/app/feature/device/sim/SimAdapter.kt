/*
 * Shows a list of SimInfo in a RecyclerView, using SimDiffUtil to diff updates and inflating one
 * data-bound card layout per item. Callers push data through setData, which hands the list to
 * submitList. Each view holder receives the shared listener, its item and a flag that marks the
 * last card.
 */
package ru.bravania.app.feature.device.sim

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterSimCardItemBinding
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * Отображение списка SIM-карт.
 */
class SimAdapter(private val listener: SimListener) :
    ListAdapter<SimInfo, SimViewHolder>(SimDiffUtil()), BindableAdapter<List<SimInfo>> {

    override fun setData(data: List<SimInfo>) {
        submitList(data)
    }

    /**
     * Bounds-checked lookup: any position outside 0 until size, such as -1 or size, returns null
     * instead of throwing.
     */
    public override fun getItem(position: Int): SimInfo? =
        if (position in 0..(currentList.size - 1)) currentList[position] else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimViewHolder {
        val view = DataBindingUtil.inflate<AdapterSimCardItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_sim_card_item,
            parent,
            false
        )
        return SimViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SimViewHolder, position: Int) {
        // The last-card flag is true only when there are at least two cards, so a single card
        // (size 1, lastIndex 0) gets false.
        holder.bind(
            currentList[position]!!,
            position == currentList.lastIndex && currentList.size > 1
        )
    }
}
