/*
 * Shows battery records in a RecyclerView, with updates diffed by BatteryDiffUtil. setData from
 * BindableAdapter passes each new list to submitList. getItem is made public and returns null
 * instead of throwing, so the date decoration can look at neighbouring positions.
 */
package ru.bravania.app.feature.device.batterychart.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.feature.device.databinding.AdapterBatteryItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class BatteryHistoryAdapter
    : ListAdapter<Battery, BatteryViewHolder>(BatteryDiffUtil()), BindableAdapter<List<Battery>> {

    override fun setData(data: List<Battery>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatteryViewHolder {
        // The layout is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        val binding = DataBindingUtil.inflate<AdapterBatteryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_battery_item,
            parent,
            false
        )
        return BatteryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BatteryViewHolder, position: Int) {
        val currentPayload = currentList[position]
        holder.bind(currentPayload)
    }

    // Any position outside 0 until size, such as -1 or size, gives null.
    public override fun getItem(position: Int): Battery? {
        return if (position in 0 until currentList.size) {
            currentList[position]
        } else {
            null
        }
    }
}
