/*
 * Fills a general telemetry row from one item and routes taps on its close button to the listener
 * as a removal request.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.databinding.AdapterTelemetryItemBinding

class TelemetryGeneralViewHolder(
    private val binding: AdapterTelemetryItemBinding,
    private val listener: VisibleTelemetryListener?
) : TelemetryViewHolder(binding.root) {

    override fun bind(item: ItemEditableTelemetry) {
        binding.item = item
        // The alert state comes from the item's type, not from the item itself.
        binding.image.setAlertEnabled(item.type.alertEnabled)
        binding.close.setOnClickListener { listener?.onRemoveVisibleItem(item) }
    }
}
