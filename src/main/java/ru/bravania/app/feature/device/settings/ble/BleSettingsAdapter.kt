/*
 * Adapts a list of ItemBle rows to a RecyclerView. setData, the BindableAdapter entry point,
 * passes each list to submitList, which diffs it against the previous list with
 * BleSettingsDiffUtil and updates currentList. Each row inflates a data-binding layout wrapped in
 * a BleViewHolder that shares the adapter's listener.
 */
package ru.bravania.app.feature.device.settings.ble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterBleDeviceItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class BleSettingsAdapter(
    private val listener: Listener
) : ListAdapter<ItemBle, BleViewHolder>(BleSettingsDiffUtil()), BindableAdapter<List<ItemBle>> {

    override fun setData(data: List<ItemBle>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        return DataBindingUtil.inflate<AdapterBleDeviceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_ble_device_item,
            parent,
            false
        ).run {
            BleViewHolder(this, listener)
        }
    }

    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        // position indexes currentList, the list most recently committed by submitList, not the
        // list passed to setData if its diff is still pending.
        val ble = currentList[position]
        holder.bind(ble!!)
    }

}
