/*
 * Shows editable telemetry items in a RecyclerView, with ListAdapter and EditableTelemetryDiffUtil
 * working out what changed between lists. New data arrives through setData, which passes the list
 * to submitList. getItemViewType then picks the notification layout for ParkingPay items and the
 * general layout for every other type. onCreateViewHolder inflates the data-binding layout for
 * that type, and onBindViewHolder hands the item at that position to the holder. The optional
 * listener is given to every holder, so a tap on an item's close button reports that item back.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import kotlin.collections.getOrNull
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.databinding.AdapterTelemetryItemBinding
import ru.bravania.app.feature.device.databinding.AdapterTelemetryNotificationItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

internal class HiddenTelemetryAdapter(
    private val listener: HiddenTelemetryListener? = null
) : ListAdapter<ItemEditableTelemetry, HiddenTelemetryViewHolder>(EditableTelemetryDiffUtil()),
    BindableAdapter<List<ItemEditableTelemetry>> {
    override fun setData(data: List<ItemEditableTelemetry>) {
        submitList(data)
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for a position outside the current list, and such a position falls
        // through to the general type instead of throwing.
        val item = currentList.getOrNull(position)

        return if (item?.type is ItemTelemetryType.ParkingPay) {
            VIEW_TYPE_NOTIFICATION
        } else {
            VIEW_TYPE_GENERAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenTelemetryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_GENERAL -> {
                val binding: AdapterTelemetryItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.adapter_telemetry_item, parent, false)
                HiddenTelemetryGeneralViewHolder(binding, listener)
            }
            VIEW_TYPE_NOTIFICATION -> {
                val binding: AdapterTelemetryNotificationItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.adapter_telemetry_notification_item, parent, false)
                HiddenTelemetryNotificationViewHolder(binding, listener)
            }
            else -> {
                // getItemViewType returns only the two constants below, so any other value here
                // means the two methods have gone out of step.
                throw IllegalStateException("unexpected viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: HiddenTelemetryViewHolder, position: Int) {
        // Reads from currentList, the list last applied by submitList, so positions match what
        // getItemViewType saw.
        val telemetry = currentList[position]
        holder.bind(telemetry)
    }
}

/**
 * The two constants must stay distinct, because onCreateViewHolder picks the layout by their
 * value.
 */
private const val VIEW_TYPE_GENERAL = 1

private const val VIEW_TYPE_NOTIFICATION = 2
