/*
 * Feeds a list of BLE device rows to a RecyclerView. setData submits a new list, ListAdapter diffs
 * it against the current one using BleDevicesDiffUtil, and only the rows that changed are rebound.
 * Every holder is inflated through data binding and shares the one listener given to the
 * constructor.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.AdapterWizBleDeviceItemBinding
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice
import ru.bravania.app.ui.adapter.BindableAdapter

internal class BleDevicesAdapter(private val listener: Listener?) :
    ListAdapter<ItemBleDevice, BleDeviceViewHolder>(BleDevicesDiffUtil()),
    BindableAdapter<List<ItemBleDevice>> {

    /**
     * Meets BindableAdapter. ListAdapter computes the diff off the main thread and swaps
     * currentList when it finishes, so the list passed in should not be changed afterwards.
     */
    override fun setData(data: List<ItemBleDevice>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The cast below
        // works only because this layout generates AdapterWizBleDeviceItemBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_wiz_ble_device_item, parent, false
        )
        return BleDeviceViewHolder(binding as AdapterWizBleDeviceItemBinding, listener)
    }

    override fun onBindViewHolder(holder: BleDeviceViewHolder, position: Int) {
        // currentList is the last list ListAdapter finished diffing, so position indexes the rows
        // actually on screen.
        holder.bind(currentList[position])
    }


}
