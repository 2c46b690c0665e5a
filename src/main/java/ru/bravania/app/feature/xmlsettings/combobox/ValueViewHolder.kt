/*
 * Renders one combo box Item as a RecyclerView row, showing its name and a selection pane that is
 * visible only for the selected item; a row click passes the item to the optional listener.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemComboboxBinding
import ru.bravania.lib.log.SLog

class ValueViewHolder(
    val binding: PreferenceItemComboboxBinding,
    val listener: ComboBoxListener?
) :
    RecyclerView.ViewHolder(binding.root) {
    private var item: Item? = null
    fun bind(item: Item) {
        SLog.d("ComboBoxAdapter", "[bind] ValueViewHolder.item = %s", item)
        this.item = item
        binding.title.setText(item.name)
        binding.selectedPane.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    init {
        // Set once here, so a recycled row reports whichever item was bound last; clicks before
        // any bind do nothing.
        itemView.setOnClickListener {
            val itemValue = item ?: return@setOnClickListener
            listener?.onValueClick(itemValue)
        }
    }
}
