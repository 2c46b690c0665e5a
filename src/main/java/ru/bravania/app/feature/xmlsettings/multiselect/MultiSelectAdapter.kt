/*
 * Shows a list of tooltip and checkbox rows in a RecyclerView. setData copies the items of a
 * ValueListImpl into a new list and submits it, and MultiSelectDiffUtil works out which rows
 * changed. getItemViewType maps each row class to a type constant, onCreateViewHolder turns that
 * constant into the matching holder, and onBindViewHolder hands the row to that holder. The
 * listener goes only to checkbox holders.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemTooltipBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.log.SLog

private const val TAG = "MultiSelectAdapter"

/**
 * Both type constants must match between getItemViewType and onCreateViewHolder. Their values only
 * need to differ.
 */
private const val TYPE_TOOLTIP = 0
private const val TYPE_CHECKBOX = 3

class MultiSelectAdapter(
    private val listener: FieldsListener?
) : ListAdapter<ItemFieldUI, ValueViewHolder>(MultiSelectDiffUtil()),
    BindableAdapter<ValueList> {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws IllegalStateException.
        return when (viewType) {
            TYPE_CHECKBOX -> {
                val binding = PreferenceItemCheckboxBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                CheckboxViewHolder(
                    binding = binding,
                    listener
                )
            }
            TYPE_TOOLTIP -> {
                val binding = PreferenceItemTooltipBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                TooltipViewHolder(
                    binding = binding,
                )
            }
            else -> error("invalid view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each subclass is listed, so adding a new ItemFieldUI subclass breaks compilation here
        // until it gets a view type.
        return when (val item: ItemFieldUI = getItem(position)) {
            is TooltipItem -> TYPE_TOOLTIP
            is CheckboxItem -> TYPE_CHECKBOX
        }
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        val field = getItem(position)
        holder.bind(field)
    }

    override fun setData(data: ValueList) {
        SLog.v(TAG, "[setData] data: %s", data)
        // A new list on every call matters because ListAdapter ignores a resubmitted list that is
        // the same instance.
        val fields: MutableList<ItemFieldUI> = ArrayList()
        // Any other ValueList type logs a warning and submits the empty list, so the screen is
        // cleared and not left unchanged.
        if (data is ValueListImpl) {
            fields.addAll(data.items)
        } else {
            SLog.w(TAG, "[setData] type is not supported: %s", data)
        }
        submitList(fields)
    }

    /**
     * A checkbox id is the data-class hash of all four fields, so toggling selected changes the
     * id. Tooltip rows get NO_ID. RecyclerView reads these ids only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        if (item is CheckboxItem) {
            return item.hashCode().toLong()
        }
        return RecyclerView.NO_ID
    }


}
