package ru.bravania.app.feature.device.control

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.control.item.ItemTelemetry

class IndicatorDiffUtil : DiffUtil.ItemCallback<ItemTelemetry>() {

    /**
     * Rows are matched by the same id the adapter gives as its stable id.
     */
    override fun areItemsTheSame(oldItem: ItemTelemetry, newItem: ItemTelemetry): Boolean {
        return oldItem.getItemId() == newItem.getItemId()
    }

    override fun areContentsTheSame(oldItem: ItemTelemetry, newItem: ItemTelemetry): Boolean {
        return oldItem == newItem
    }

    /**
     * The same non-null marker is always returned, so a changed row is rebound in its existing
     * holder instead of animating a replacement.
     */
    override fun getChangePayload(oldItem: ItemTelemetry, newItem: ItemTelemetry): Any {
        return IndicatorChangePayload.None
    }
}
