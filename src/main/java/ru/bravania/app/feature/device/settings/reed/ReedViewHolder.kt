/*
 * Binds one reed row and forwards taps to the listener, tagging each tap with the ReedIconType of
 * the tapped view. The listeners are set once in init and read the current item at tap time.
 * Because of this, bind only has to swap the item when the holder is reused for another row.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterReedItemBinding

class ReedViewHolder(
        private val binding: AdapterReedItemBinding,
        listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs, so taps before the first bind are ignored.
     */
    private var item: Reed? = null

    init {
        with(itemView) {
            // A tap on the row body reports NONE, which the fragment treats as closing the
            // tooltip.
            setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.NONE, v) } }
            binding.iconMove.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.MOVE, v) } }
            binding.iconOpen.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.OPEN, v) } }
            binding.iconAlarmMove.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.ALARM_MOVE, v) } }
            binding.iconAlarmOpen.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.ALARM_OPEN, v) } }
            binding.chipTemperature.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.TEMPERATURE, v) } }
            binding.chipVoltage.setOnClickListener { v -> item?.let { listener?.onItemClick(it, ReedIconType.VOLTAGE, v) } }
            binding.editName.setOnClickListener { item?.let { listener?.onEditClick(it) } }
        }
    }

    fun bind(item: Reed) {
        this.item = item
        // Feeds the same item to the layout's data binding so the displayed row matches what taps
        // report.
        binding.item = item
    }
}
