/*
 * Renders one catalog row from AdapterGroupItemBinding and chooses which views to show by item
 * subtype. A group shows its title, its icon and a list of subgroup rows. A description item shows
 * only the description view. A vehicle shows its id as the title and its preview. Subgroup rows
 * are inflated again on every bind and send their taps to the optional GroupsListener. Because
 * holders are recycled, each handled branch sets all four visibility flags itself.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterGroupItemBinding
import ru.bravania.app.feature.device.databinding.AdapterSubgroupItemBinding
import ru.bravania.lib.log.SLog

class CatalogViewHolder(
    val binding: AdapterGroupItemBinding,
    val listener: GroupsListener?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemUI) {
        SLog.w("GroupsAdapter", "[bind] item: %s", item)
        when (item) {
            is ItemGroupUI -> binding.apply {
                title.text = item.title

                preview.setImageURI(item.iconUrl)

                title.isVisible = true
                preview.isVisible = true
                sublist.isVisible = true

                description.isVisible = false

                // A recycled holder still holds the previous group's subgroup rows, so without
                // this clear the rows would pile up on each bind.
                sublist.removeAllViews()

                // Each row is inflated without a parent, so its root layout attributes are dropped
                // and sublist's default layout params apply when it is added.
                item.subGroups.forEach { group ->
                    val subgroupBinding = AdapterSubgroupItemBinding.inflate(
                        /* inflater = */ LayoutInflater.from(itemView.context)
                    )
                    subgroupBinding.apply {
                        title.text = group.title
                        preview.setImageURI(group.previewUrl)

                        // With a null listener the row still takes taps but nothing happens.
                        clickable.setOnClickListener {
                            listener?.onSubgroupClick(group)
                        }
                    }

                    sublist.addView(subgroupBinding.root)
                }
            }
            is ItemDescriptionUI -> binding.apply {
                title.isVisible = false
                preview.isVisible = false
                sublist.isVisible = false

                description.isVisible = true
            }
            is ItemVehicleUI -> binding.apply {
                title.text = item.id

                preview.setImageURI(item.previewUrl)

                title.isVisible = true
                preview.isVisible = true
                sublist.isVisible = false
                description.isVisible = false
            }
            else -> Unit
        }
    }
}
