/*
 * Binds one shared-access user row and forwards taps on its remove view to the optional listener.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBinding

class InstallersWithSharedDeviceViewHolder(
    private val binding: AdapterAccessSharedItemBinding,
    private val listener: InstallersWithSharedDeviceAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until bind, so an early tap on remove does nothing.
     */
    private var item: ItemUserWithSharedDevice? = null

    init {
        // Registered once per holder. It reads item at tap time, so a recycled row removes the
        // user bound to it now.
        binding.remove.setOnClickListener {
            item?.run { listener?.onRemoveClick(this) }
        }
    }

    fun bind(item: ItemUserWithSharedDevice) {
        this.item = item

        binding.item = item
    }
}
