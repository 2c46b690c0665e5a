package ru.bravania.app.feature.xmlsettings.groups

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCompoundBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.log.SLog

/**
 * The view type numbers in getItemViewType must match the branches in onCreateViewHolder.
 */
class XmlGroupsAdapter(private val listener: PreferenceListener?) : ListAdapter<ItemPreferenceUI, FieldsViewHolder>(
    XmlGroupsDiffUtil()
), BindableAdapter<FieldsList> {
    // View types: 1 switch, 2 compound, 3 checkbox, 4 multi-select
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                SwitchViewHolder(
                    PreferenceItemSwitchBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            2 -> {
                CompoundViewHolder(
                    PreferenceItemCompoundBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            3 -> {
                CheckboxViewHolder(
                    PreferenceItemCheckboxBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            // Uses the same compound layout as type 2 but a different holder.
            4 -> {
                MultiSelectViewHolder(
                    PreferenceItemCompoundBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            else -> throw IllegalStateException("invalid view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch. Any new item subtype needs a branch here and a holder above.
        return when (currentList[position]) {
            is SwitchItem -> 1
            is CompoundItem -> 2
            is CheckboxItem -> 3
            is MultiSelectItem -> 4
        }
    }

    override fun onBindViewHolder(holder: FieldsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun setData(data: FieldsList) {
        SLog.v("XmlGroupsAdapter", "[setData] data: %s", data)
        // A fresh list each call. ListAdapter ignores a second submit of the same list instance.
        val list = arrayListOf<ItemPreferenceUI>()
        when (data) {
            is FieldsListImpl -> {
                list.addAll(data.items)
            }

            else -> {
                // Any other FieldsList type falls through, so an empty list is submitted and the
                // rows are cleared.
                SLog.w("XmlGroupsAdapter", "[setData] type is not supported: %s", data)
            }
        }
        submitList(list)
    }

    override fun getItemId(position: Int): Long {
        // ids must be numeric strings. For example, "42" gives 42, but "abc" makes toLong throw
        // NumberFormatException.
        return when (val item = getItem(position)) {
            is SwitchItem -> item.id.toLong()
            is CompoundItem -> item.id.toLong()
            is CheckboxItem -> item.id.toLong()
            is MultiSelectItem -> item.id.toLong()
            else -> RecyclerView.NO_ID
        }
    }
}
