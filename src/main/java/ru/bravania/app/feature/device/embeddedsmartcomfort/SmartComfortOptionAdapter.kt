/*
 * Shows smart comfort options in a RecyclerView, choosing one of two row layouts for each item.
 * setData passes a list to ListAdapter.submitList, which compares it with the current list through
 * the diff callback. getItemViewType maps each item's class to a view-type constant.
 * onCreateViewHolder inflates the matching data-binding layout into a holder, and onBindViewHolder
 * hands the item to that holder's bind.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionModifierItemBinding
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * These view-type codes are returned by getItemViewType and matched in onCreateViewHolder, so the
 * two places must stay distinct and in step.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_MODIFIER = 2

class SmartComfortOptionAdapter :
    ListAdapter<ItemSmartComfortOption, SmartComfortOptionViewHolder>(SmartComfortOptionDiffUtil()),
    BindableAdapter<List<ItemSmartComfortOption>> {

    /**
     * ListAdapter diffs the new list against the current one asynchronously and then updates only
     * the changed rows.
     */
    override fun setData(data: List<ItemSmartComfortOption>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartComfortOptionViewHolder {
        val initializer = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DEFAULT -> SmartComfortOptionDefaultViewHolder(
                DataBindingUtil.inflate<AdapterSmartComfortOptionItemBinding>(
                    initializer,
                    R.layout.adapter_smart_comfort_option_item,
                    parent,
                    false
                )
            )
            VIEW_TYPE_MODIFIER -> SmartComfortOptionModifierViewHolder(
                DataBindingUtil.inflate<AdapterSmartComfortOptionModifierItemBinding>(
                    initializer,
                    R.layout.adapter_smart_comfort_option_modifier_item,
                    parent,
                    false
                )
            )
            else -> error("unexpected viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: SmartComfortOptionViewHolder, position: Int) {
        holder.bind(currentList[position]!!)
    }

    /**
     * This override is public and bounds-checked: it returns null for a position outside
     * currentList instead of throwing, for example position 5 in a 3-item list.
     */
    public override fun getItem(position: Int): ItemSmartComfortOption? =
        currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        val item = currentList.getOrNull(position)
        // A null item (position out of range) or any other option subclass falls to else and
        // throws, so a new item kind needs its own constant, layout and holder.
        return when (item) {
            is ItemSmartComfortOptionDefault -> VIEW_TYPE_DEFAULT
            is ItemSmartComfortOptionWithModifier -> VIEW_TYPE_MODIFIER
            else -> error("Invalid viewType: $item")
        }
    }
}
