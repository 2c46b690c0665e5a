/*
 * Holds one data-bound group row and reports taps anywhere on the row to the listener, passing the
 * item most recently given to bind.
 */
package ru.bravania.app.feature.xmlsettings.form

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBinding
import ru.bravania.app.feature.xmlsettings.forms.GroupItem

internal class GroupViewHolder(
    val binding: PreferenceItemBinding,
    val listener: GroupsListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: GroupItem? = null

    init {
        itemView.setOnClickListener {
            // Before the first bind the item is null, so a tap does nothing.
            item?.let(listener::onItemClick)
        }
    }

    fun bind(item: GroupItem) {
        this.item = item
        binding.group = item
    }
}
