/*
 * Holds one installer row's binding and reports row taps, with the installer currently bound, to
 * the optional listener.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.sharing.databinding.AdapterInstallerItemBinding
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined

class InstallerListViewHolder(
    private val binding: AdapterInstallerItemBinding,
    private val listener: InstallerListAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, and taps before then do nothing.
     */
    private var item: ItemInstallerDefined? = null

    init {
        // Set once at creation. It reads item at tap time, so a recycled holder reports its latest
        // binding.
        binding.root.setOnClickListener {
            item?.run { listener?.onItemClick(this) }
        }
    }

    fun bind(item: ItemInstallerDefined) {
        this.item = item

        binding.item = item
    }
}
