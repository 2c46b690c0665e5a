/*
 * Feeds a filtered command list into a RecyclerView and forwards attach and detach events so
 * holders can start or stop their pulse. Each setData drops rows that isRenderable rejects. When
 * the device id differs from the last one, it switches the shared diff callback off until that
 * list commits, so no row is matched with a row of the previous device.
 */
package ru.bravania.app.feature.device.embeddedcommands

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.commands.ItemCmd
import ru.bravania.app.feature.device.commands.ItemsCmd
import ru.bravania.app.feature.device.commands.ItemsCmdImpl
import ru.bravania.app.feature.device.databinding.AdapterEmbeddedCommandItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class EmbeddedCommandAdapter(
    private val listener: Listener?,
    private val diffUtilCallback: EmbeddedCommandDiffUtil = EmbeddedCommandDiffUtil()
) : ListAdapter<ItemCmd, CommandViewHolder>(diffUtilCallback), BindableAdapter<ItemsCmd> {

    /**
     * Starts at -1, so the first list counts as a device change unless its id is also -1.
     */
    private var lastDeviceId = INVALID_DEVICE_ID

    override fun setData(data: ItemsCmd) {
        (data as? ItemsCmdImpl)?.let {
            if (lastDeviceId != it.deviceId) {
                diffUtilCallback.disable()
            }

            val filteredItems = it.items.filter(::isRenderable)
            // The commit callback turns matching back on only after this list's diff has run, so
            // later updates for the same device animate normally.
            submitList(filteredItems) {
                diffUtilCallback.enable()
            }

            lastDeviceId = it.deviceId
        } ?: run {
            submitList(emptyList())
        }
    }

    /**
     * Returns null instead of throwing for a position outside the current list.
     */
    override fun getItem(position: Int): ItemCmd? {
        return currentList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val binding: AdapterEmbeddedCommandItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_embedded_command_item,
                parent,
                false
            )
        return CommandViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onViewAttachedToWindow(holder: CommandViewHolder) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: CommandViewHolder) {
        holder.onViewDetachedFromWindow()
    }
}
