/*
 * Shows users who have access to a shared device in a RecyclerView. setData hands the list to
 * ListAdapter, which diffs it with InstallersWithSharedDeviceDiffUtil and then inflates and binds
 * rows. Every holder shares the optional listener, so presses on a row's remove button come back
 * as onRemoveClick with that row's user.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class InstallersWithSharedDeviceAdapter(
    private val listener: Listener? = null
) : ListAdapter<ItemUserWithSharedDevice, InstallersWithSharedDeviceViewHolder>(
    InstallersWithSharedDeviceDiffUtil()
), BindableAdapter<List<ItemUserWithSharedDevice>> {

    override fun setData(data: List<ItemUserWithSharedDevice>) {
        // The list is submitted as given, with no unwrapping or filtering of entries.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallersWithSharedDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: AdapterAccessSharedItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.adapter_access_shared_item,
            parent,
            false
        )
        return InstallersWithSharedDeviceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: InstallersWithSharedDeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    interface Listener {

        /**
         * Triggered only by the row's remove view, not by tapping the whole row.
         */
        fun onRemoveClick(item: ItemUserWithSharedDevice)
    }
}
