/*
 * Binds one telemetry row. It sets the binding's item, tints the indicator from the item type's
 * alert flag, and wires a tap to the listener by item kind: immutable items report the item
 * itself, mutable ones report only its type.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.databinding.AdapterControlItemBinding
import ru.bravania.app.feature.device.settings.indicators.alertEnabled

class AlertableViewHolder(
    private val binding: AdapterControlItemBinding,
    private val onItemTelemetryClickListener: IndicatorAdapter.OnItemTelemetryClickListener?
) : IndicatorViewHolder(binding.root) {

    override fun bind(item: ItemTelemetry) {
        // The message lambda returns from bind, so any other item is skipped silently instead of
        // throwing.
        require(item is ItemTelemetryImpl) { return }

        binding.item = item
        binding.indicatorImage.setAlertEnabled(item.type.alertEnabled)

        when (item) {
            is ItemTelemetryImmutable -> itemView.setOnClickListener {
                onItemTelemetryClickListener?.onItemTelemetryClick(item)
            }
            is ItemTelemetryMutable -> itemView.setOnClickListener {
                onItemTelemetryClickListener?.onChangeValueClick(item.type)
            }
        }
    }
}
