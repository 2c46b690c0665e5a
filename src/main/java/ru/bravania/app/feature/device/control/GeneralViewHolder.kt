/*
 * Binds one telemetry item into a general row. Only mutable items get a click handler, which
 * forwards the item's type to the adapter's listener.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.databinding.AdapterControlGeneralItemBinding

class GeneralViewHolder(
    private val binding: AdapterControlGeneralItemBinding,
    private val onItemTelemetryClickListener: IndicatorAdapter.OnItemTelemetryClickListener,
) : IndicatorViewHolder(binding.root) {

    override fun bind(item: ItemTelemetry) {
        binding.item = item
        if (item is ItemTelemetryMutable) {
            itemView.setOnClickListener {
                onItemTelemetryClickListener.onChangeValueClick(item.type)
            }
        } else {
            // Recycled rows may still carry the handler of an earlier mutable item, so it is
            // cleared and clicks are switched off.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }
}
