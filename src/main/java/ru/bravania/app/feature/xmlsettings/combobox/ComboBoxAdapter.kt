/*
 * Shows combo box entries in a RecyclerView: setData hands each new list to ListAdapter, which
 * diffs it with ComboboxDiffUtil, and every created ValueViewHolder gets the same listener, so
 * clicks from any row reach one place.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemComboboxBinding
import ru.bravania.app.ui.adapter.BindableAdapter

private const val TAG = "ComboBoxAdapter"

class ComboBoxAdapter(private val listener: ComboBoxListener) :
    ListAdapter<Item, ValueViewHolder>(ComboboxDiffUtil()),
    BindableAdapter<List<Item>> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val binding = PreferenceItemComboboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValueViewHolder(
            binding = binding,
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun setData(data: List<Item>) {
        // Replaces the whole list; ListAdapter works out the changes against the previous one.
        submitList(data)
    }
}
