/*
 * ListAdapter over ItemDeviceList that diffs submitted lists with DevicesDiffUtil and creates
 * DeviceViewHolder rows from a data-bound layout. Data arrives through setData, either as Any from
 * the "devices" binding adapter or directly as a list. During drag reordering, onItemMove swaps
 * two rows and resubmits the list. onItemMoved then reports the resulting order to the listener.
 */
package ru.bravania.app.feature.devices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.devices.databinding.ItemAdapterDeviceBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class DevicesAdapter(
    private val listener: Listener?
) : ListAdapter<ItemDeviceList, DeviceViewHolder>(DevicesDiffUtil()), BindableAdapter<Any> {

    override fun setData(data: Any) {
        // This override bridges the untyped BindableAdapter entry point to the typed overload
        // below.
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemDeviceList>)
    }

    fun setData(data: List<ItemDeviceList>) {
        submitList(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        val binding = DataBindingUtil.inflate<ItemAdapterDeviceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_adapter_device,
            parent,
            false
        )
        return DeviceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // currentList is the last list ListAdapter has applied, so position indexes the rows on
        // screen.
        val item = currentList[position]
        holder.bind(item)
    }

    /**
     * The two rows are swapped rather than removed and reinserted: moving 0 to 1 turns [A, B, C]
     * into [B, A, C], and the diff reports that as a move.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val mutableList = currentList.toMutableList()

        // Swap the two items and show the new order right away
        val fromItem = mutableList[fromPosition]
        val toItem = mutableList[toPosition]
        mutableList[toPosition] = fromItem
        mutableList[fromPosition] = toItem
        submitList(mutableList)
    }

    fun onItemMoved() {
        // The whole current order is reported, not the single move, so the receiver gets the full
        // arrangement.
        listener?.onItemsOrderChanged(currentList)
    }
}
