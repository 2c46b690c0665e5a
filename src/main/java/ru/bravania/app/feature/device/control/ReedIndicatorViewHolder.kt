/*
 * Holds one data-bound indicator row. Bind pushes the item into the layout binding, and a click
 * anywhere on the row calls the shared listener.
 */
package ru.bravania.app.feature.device.control

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterReedAlarmItemBinding
import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator

class ReedIndicatorViewHolder(
    private val binding: AdapterReedAlarmItemBinding,
    onReedAlarmItemClickListener: ReedIndicatorAdapter.OnReedAlarmItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ReedAlarmIndicator? = null

    init {
        // The listener is set once per holder rather than in bind, so recycling does not stack
        // listeners. With a null listener, taps do nothing.
        itemView.setOnClickListener{
            onReedAlarmItemClickListener?.onReedAlarmItemClick()
        }
    }

    fun bind(item: ReedAlarmIndicator) {
        this.item = item
        binding.item = item
    }
}
