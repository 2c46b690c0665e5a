/*
 * Turns a list of group items into data-bound rows. setData hands each new list to ListAdapter,
 * which diffs it against the shown list with XmlFormDiffUtil, and every row shares the one
 * listener given to the adapter for its taps.
 */
package ru.bravania.app.feature.xmlsettings.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBinding
import ru.bravania.app.feature.xmlsettings.forms.GroupItem
import ru.bravania.app.ui.adapter.BindableAdapter

internal class XmlFormAdapter(private val listener: GroupsListener) :
    ListAdapter<GroupItem, GroupViewHolder>(XmlFormDiffUtil()), BindableAdapter<List<GroupItem>> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<PreferenceItemBinding>(
            inflater,
            R.layout.preference_item,
            parent,
            false
        )
        return GroupViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // currentList is the list last applied after diffing, so position indexes the rows on
        // screen.
        holder.bind(currentList[position])
    }

    override fun setData(data: List<GroupItem>) {
        submitList(data)
    }
}
