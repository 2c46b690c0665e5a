/*
 * Compares editable indicator rows for a list diff. Rows are matched by telemetry type and
 * compared with equals.
 */
package ru.bravania.app.feature.device.settings.indicators

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry

class EditableTelemetryDiffUtil : DiffUtil.ItemCallback<ItemEditableTelemetry>() {
    /**
     * Indicators match by telemetry type; each type appears once in a list.
     */
    override fun areItemsTheSame(oldItem: ItemEditableTelemetry, newItem: ItemEditableTelemetry): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ItemEditableTelemetry, newItem: ItemEditableTelemetry): Boolean = oldItem == newItem

    /**
     * The one fixed payload marks any change as a rebind of the existing row, not a swap.
     */
    override fun getChangePayload(oldItem: ItemEditableTelemetry, newItem: ItemEditableTelemetry): Any? = EditableTelemetryChangePayload.None
}
