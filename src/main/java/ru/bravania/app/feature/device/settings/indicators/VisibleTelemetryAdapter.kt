/*
 * Shows the visible telemetry items in a list, picks one of two row layouts for each item, and
 * passes removals and reorders to an optional listener. Data arrives through setData, which hands
 * it to ListAdapter diffing. The adapter never edits its own list, so a reorder only takes effect
 * once the listener's owner submits the new order back.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.databinding.AdapterTelemetryItemBinding
import ru.bravania.app.feature.device.databinding.AdapterTelemetryNotificationItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

// region View Types
private const val VIEW_TYPE_GENERAL = 1
private const val VIEW_TYPE_NOTIFICATION = 2
// endregion

class VisibleTelemetryAdapter(private val listener: VisibleTelemetryListener? = null) :
    ListAdapter<ItemEditableTelemetry, TelemetryViewHolder>(EditableTelemetryDiffUtil()),
    BindableAdapter<List<ItemEditableTelemetry>> {

    override fun setData(data: List<ItemEditableTelemetry>) = submitList(data)

    override fun getItemViewType(position: Int): Int {
        // Only ParkingPay types get the notification layout. A position with no item falls back to
        // general instead of throwing.
        return when (currentList.getOrNull(position)?.type) {
            is ItemTelemetryType.ParkingPay -> VIEW_TYPE_NOTIFICATION
            else -> VIEW_TYPE_GENERAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelemetryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_GENERAL -> {
                val binding = DataBindingUtil.inflate<AdapterTelemetryItemBinding>(
                    layoutInflater, R.layout.adapter_telemetry_item, parent, false
                )
                TelemetryGeneralViewHolder(binding, listener)
            }
            VIEW_TYPE_NOTIFICATION -> {
                val binding = DataBindingUtil.inflate<AdapterTelemetryNotificationItemBinding>(
                    layoutInflater, R.layout.adapter_telemetry_notification_item, parent, false
                )
                TelemetryNotificationViewHolder(binding, listener)
            }
            else -> error("unexpected viewType: $viewType")
        }
    }

    /**
     * This indexes currentList directly, so the position must be in range.
     */
    override fun onBindViewHolder(holder: TelemetryViewHolder, position: Int) =
        holder.bind(currentList[position])

    /**
     * Swaps the two items rather than shifting the ones between them: moving 0 to 2 in [A,B,C]
     * gives [C,B,A]. Both positions must be valid indexes. Only the copy is reported, and
     * currentList is unchanged.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val items = currentList.toMutableList()

        val fromValue = items[fromPosition]
        val toValue = items[toPosition]

        items[toPosition] = fromValue
        items[fromPosition] = toValue

        // With no listener, the swapped order is dropped.
        listener?.onItemsOrderChanged(items)
    }
}
