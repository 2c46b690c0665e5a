/*
 * Placeholder row: bind ignores the item, and the shimmer runs only between the attach and detach
 * calls forwarded by IndicatorAdapter.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.databinding.AdapterControlLoadingItemBinding

class LoadingViewHolder(
    private val binding: AdapterControlLoadingItemBinding
) : IndicatorViewHolder(binding.root) {

    override fun bind(item: ItemTelemetry) = Unit

    fun onViewAttachedToWindow() {
        binding.shimmer.startIfNeeded()
    }

    fun onViewDetachedFromWindow() {
        binding.shimmer.stopIfNeeded()
    }
}
