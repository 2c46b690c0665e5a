/*
 * List adapter for the characteristics screen. setData turns a Screen into items sorted by id and
 * hands them to submitList, where VehiclesDiffUtil decides which rows change.
 * CharacteristicsViewHolder then binds each row with the shared listener.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterCharacteristicsItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.log.SLog

private const val TAG = "CharacteristicsAdapter"

class CharacteristicsAdapter(
    private val listener: CharacteristicsListener?
) : ListAdapter<ItemUI, CharacteristicsViewHolder>(
    VehiclesDiffUtil()
), BindableAdapter<Screen> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacteristicsViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        return CharacteristicsViewHolder(
            binding = AdapterCharacteristicsItemBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: CharacteristicsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item)
    }

    /**
     * Only a CHARACTERISTICS screen that is also ScreenItems yields rows. Any other input submits
     * an empty list and clears the rows on screen. Ids are Strings, so the sort is lexicographic:
     * "10" comes before "9".
     */
    override fun setData(screen: Screen) {
        val items = mutableListOf<ItemUI>()
        when (screen.type) {
            ScreenType.CHARACTERISTICS -> {
                (screen as? ScreenItems)?.items
                    ?.sortedBy { it.id }
                    ?.let(items::addAll)
            }
            else -> SLog.w(TAG, "[setData] screen type is not supported: %s", screen.type)
        }

        submitList(items)
    }

    /**
     * The numeric id comes from parsing the item's id string, so "42" gives 42. Unhandled subtypes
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
