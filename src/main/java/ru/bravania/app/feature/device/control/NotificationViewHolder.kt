/*
 * Row for ParkingPay telemetry. bind stores the item, gives it to data binding, wires the click by
 * mutability and then sets the shimmer from the parking status. The stored item lets attach
 * re-apply the shimmer after a detach stopped it.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.feature.device.control.item.ItemParkingPayIndicatorStatus
import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.databinding.AdapterControlNotificationItemBinding

class NotificationViewHolder(
    private val binding: AdapterControlNotificationItemBinding,
    private val onItemTelemetryClickListener: IndicatorAdapter.OnItemTelemetryClickListener?,
) : IndicatorViewHolder(binding.root) {

    /**
     * Last bound item, kept for updateShimmer on reattach; stays null until the first
     * ItemTelemetryImpl is bound.
     */
    private var item: ItemTelemetryImpl? = null

    override fun bind(item: ItemTelemetry) {
        if (item is ItemTelemetryImpl) {
            this.item = item
            binding.item = item
            // The listener is replaced on each rebind, so a recycled row reports the newly bound
            // item.
            when (item) {
                is ItemTelemetryImmutable -> itemView.setOnClickListener {
                    onItemTelemetryClickListener?.onItemTelemetryClick(item)
                }
                is ItemTelemetryMutable -> itemView.setOnClickListener {
                    onItemTelemetryClickListener?.onChangeValueClick(item.type)
                }
            }
            updateShimmer()
        }
    }

    private fun updateShimmer() {
        // For example, status NONE stops the shimmer and any other status starts it; a null item
        // or another type stops it.
        when (val type = item?.type) {
            is ItemTelemetryType.ParkingPay -> when (type.status) {
                ItemParkingPayIndicatorStatus.NONE -> binding.shimmer.stopIfNeeded()
                else -> binding.shimmer.startIfNeeded()
            }
            else -> binding.shimmer.stopIfNeeded()
        }
    }

    fun onViewAttachedToWindow() {
        updateShimmer()
    }

    fun onViewDetachedFromWindow() {
        binding.shimmer.stopIfNeeded()
    }
}
