/*
 * Binds one hidden telemetry item to the general layout. It sets the item, turns on the icon's
 * alert state when the type's alertEnabled flag is set, and wires the close button.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.databinding.AdapterTelemetryItemBinding

internal class HiddenTelemetryGeneralViewHolder(
    private val binding: AdapterTelemetryItemBinding,
    private val listener: HiddenTelemetryListener?
) : HiddenTelemetryViewHolder(binding.root) {
    override fun bind(item: ItemEditableTelemetry) {
        binding.item = item
        binding.image.setAlertEnabled(item.type.alertEnabled)
        // The listener is set again on each bind, so a click reports the item last bound, and a
        // null listener makes the click do nothing.
        binding.close.setOnClickListener {
            listener?.onRemoveHiddenItem(item)
        }
    }
}
