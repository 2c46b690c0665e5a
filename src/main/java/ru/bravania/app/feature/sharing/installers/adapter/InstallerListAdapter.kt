/*
 * Shows installer entries in a RecyclerView. setData unwraps an ItemInstallerList, and ListAdapter
 * diffs the result with InstallerListDiffUtil before rows are inflated and bound. Every view
 * holder gets the same optional listener, so row taps come back through Listener.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.databinding.AdapterInstallerItemBinding
import ru.bravania.app.feature.sharing.installers.model.ItemInstaller
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerList
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerListDefined
import ru.bravania.app.ui.adapter.BindableAdapter

class InstallerListAdapter(
    private val listener: Listener? = null
) : ListAdapter<ItemInstallerDefined, InstallerListViewHolder>(InstallerListDiffUtil()),
    BindableAdapter<ItemInstallerList> {

    override fun setData(data: ItemInstallerList) {
        // Progress, Undefined and any other non-defined state all become an empty list, so the
        // rows clear instead of keeping stale entries.
        val installers = (data as? ItemInstallerListDefined)?.installers ?: emptyList()
        submitList(installers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallerListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: AdapterInstallerItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.adapter_installer_item,
            parent,
            false
        )
        return InstallerListViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: InstallerListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    interface Listener {

        /**
         * Typed with the sealed base, but the shown holder only ever passes an
         * ItemInstallerDefined.
         */
        fun onItemClick(item: ItemInstaller)
    }
}
