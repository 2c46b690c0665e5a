/*
 * List adapter for the catalog groups screen. setData accepts only GROUPS screens that are
 * ScreenItems, sorts their items by id, adds one ItemDescriptionUI as the last row and submits the
 * list to be diffed by VehiclesDiffUtil. CatalogViewHolder renders each row and passes subgroup
 * taps to the shared listener.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterGroupItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.log.SLog

private const val TAG = "GroupsAdapter"

class GroupsAdapter(
    private val listener: GroupsListener?
) : ListAdapter<ItemUI, CatalogViewHolder>(
    VehiclesDiffUtil()
), BindableAdapter<Screen> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        return CatalogViewHolder(
            binding = AdapterGroupItemBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item)
    }

    /**
     * Unlike CharacteristicsAdapter, unsupported input submits nothing here, so the previous list
     * stays on screen.
     */
    override fun setData(screen: Screen) {
        val items = mutableListOf<ItemUI>()
        when (screen.type) {
            ScreenType.GROUPS -> {
                (screen as? ScreenItems)?.items
                    ?.sortedBy { it.id }
                    ?.let { sorted ->
                        items.addAll(sorted)

                        // The description row is added after sorting so it always comes last. For
                        // example, items "2","1" become "1","2", description.
                        items.add(ItemDescriptionUI())

                        submitList(items)
                    }
            }
            else -> SLog.w(TAG, "[setData] screen type is not supported: %s", screen.type)
        }
    }

    /**
     * The numeric id comes from parsing the item's id string, so "7" gives 7. Unhandled subtypes
     * get NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is ItemGroupUI -> item.id.toLong()
            is ItemVehicleUI -> item.id.toLong()
            is ItemDescriptionUI -> item.id.toLong()
            else -> RecyclerView.NO_ID
        }
    }
}
