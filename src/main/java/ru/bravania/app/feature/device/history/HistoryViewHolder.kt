/*
 * Shows one history event in a row and forwards taps on the info icon and on the video to the
 * listener, with the event bound at the moment of the tap.
 */
package ru.bravania.app.feature.device.history

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterHistoryItemBinding

class HistoryViewHolder(
    private val binding: AdapterHistoryItemBinding,
    private val listener: HistoryListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null before the first bind, so a tap that early does nothing.
     */
    private var item: ItemHistory? = null

    init {
        // Set once and read the current item, so recycled holders need no new listeners.
        binding.infoImage.setOnClickListener { item?.let { listener?.onInfoClick(it) } }
        binding.video.setOnClickListener { item?.let { listener?.onPlayClick(it) } }
    }

    fun bind(item: ItemHistory) {
        this.item = item
        binding.item = item
        binding.executePendingBindings()
    }
}
