/*
 * Shows ItemUserWithSharedDevice rows in a RecyclerView. setData hands each new list to
 * ListAdapter, which diffs it against the current list with UsersWithSharedDeviceDiffUtil and
 * updates only the changed rows. Every view holder gets the same optional listener, so remove
 * clicks reach one place.
 */
package ru.bravania.app.feature.sharing.users.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class UsersWithSharedDeviceAdapter(
    private val listener: Listener? = null
) : ListAdapter<ItemUserWithSharedDevice, UserWithSharedDeviceViewHolder>(UsersWithSharedDeviceDiffUtil()),
    BindableAdapter<List<ItemUserWithSharedDevice>> {

    /**
     * ListAdapter ignores a list that is the same instance as the current one, so changes must
     * come in a new list.
     */
    override fun setData(data: List<ItemUserWithSharedDevice>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWithSharedDeviceViewHolder {
        val binding: AdapterAccessSharedItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_access_shared_item,
            parent,
            false
        )
        return UserWithSharedDeviceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: UserWithSharedDeviceViewHolder, position: Int) {
        // currentList is the list after the last diff was applied, so positions match what is on
        // screen.
        val device: ItemUserWithSharedDevice = currentList[position]
        holder.bind(device)
    }

    interface Listener {
        fun onRemoveClick(item: ItemUserWithSharedDevice)
    }
}
