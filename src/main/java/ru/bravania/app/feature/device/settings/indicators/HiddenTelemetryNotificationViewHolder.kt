/*
 * Binds a hidden telemetry item to the notification layout, which the adapter uses for ParkingPay
 * items. Unlike the general holder, it sets no alert state, only the item and the close-button
 * callback.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.databinding.AdapterTelemetryNotificationItemBinding

internal class HiddenTelemetryNotificationViewHolder(
    private val binding: AdapterTelemetryNotificationItemBinding,
    private val listener: HiddenTelemetryListener?
) : HiddenTelemetryViewHolder(binding.root) {
    override fun bind(item: ItemEditableTelemetry) {
        binding.item = item
        binding.close.setOnClickListener {
            listener?.onRemoveHiddenItem(item)
        }
    }
}
