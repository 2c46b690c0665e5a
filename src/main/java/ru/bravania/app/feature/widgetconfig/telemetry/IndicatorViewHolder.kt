package ru.bravania.app.feature.widgetconfig.telemetry

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetTelemetryItemBinding
import ru.bravania.sdk.widget.domain.model.TelemetryType

/**
 * One indicator row: the layout binds its icon and title from the item.
 */
class IndicatorViewHolder(
    private val binding: AdapterWidgetTelemetryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TelemetryType) {
        binding.item = item
        binding.executePendingBindings()
    }
}
