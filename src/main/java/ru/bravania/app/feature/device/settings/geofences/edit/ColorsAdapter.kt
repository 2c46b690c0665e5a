/*
 * RecyclerView adapter for the color choices, which inflates a data-bound item view per row and
 * hands every holder the same ColorSelectListener. New lists arrive through setData, which passes
 * them to ListAdapter.submitList, so ColorDiffUtil decides which rows change. Holders read items
 * from currentList by position.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterColorItemBinding
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor
import ru.bravania.app.ui.adapter.BindableAdapter

class ColorsAdapter(private val colorSelectListener: ColorSelectListener) :
    ListAdapter<ItemColor, ColorViewHolder>(ColorDiffUtil()), BindableAdapter<List<ItemColor>> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder(
            DataBindingUtil.inflate<AdapterColorItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_color_item,
                parent,
                false
            ),
            colorSelectListener
        )

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * submitList compares against the previous list on a background thread, so rows update after
     * the diff finishes rather than at once.
     */
    override fun setData(data: List<ItemColor>) = submitList(data)
}
