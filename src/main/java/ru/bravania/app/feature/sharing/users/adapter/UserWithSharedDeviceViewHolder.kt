/*
 * Binds one ItemUserWithSharedDevice to its layout and keeps it, so the remove button, wired once
 * in init, reports whichever item is bound now.
 */
package ru.bravania.app.feature.sharing.users.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBinding

class UserWithSharedDeviceViewHolder(
    private val binding: AdapterAccessSharedItemBinding,
    private val listener: UsersWithSharedDeviceAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemUserWithSharedDevice? = null

    init {
        binding.remove.setOnClickListener {
            // Before the first bind the item is null and a click does nothing.
            item?.let { listener?.onRemoveClick(it) }
        }
    }

    fun bind(item: ItemUserWithSharedDevice) {
        this.item = item
        binding.item = item
    }
}
