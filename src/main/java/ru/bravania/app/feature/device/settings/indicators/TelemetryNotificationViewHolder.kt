/*
 * Fills a notification-style telemetry row. Unlike the general row, it sets no alert state and
 * only binds the item and the close action.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.databinding.AdapterTelemetryNotificationItemBinding

class TelemetryNotificationViewHolder(
    private val binding: AdapterTelemetryNotificationItemBinding,
    private val listener: VisibleTelemetryListener?
) : TelemetryViewHolder(binding.root) {

    override fun bind(item: ItemEditableTelemetry) {
        binding.item = item
        binding.close.setOnClickListener { listener?.onRemoveVisibleItem(item) }
    }
}
