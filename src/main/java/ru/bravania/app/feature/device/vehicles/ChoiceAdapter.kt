/*
 * Lists the choices of one field in a RecyclerView. setData stores the field id and replaces every
 * item. Each bound row gets that field id together with its own item. Row clicks go to the
 * listener passed in.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.R
import ru.bravania.app.ui.adapter.BindableAdapter

class ChoiceAdapter(private val listener: ChoiceListener) :
    RecyclerView.Adapter<ChoiceViewHolder>(),
    BindableAdapter<ItemFieldChoices> {

    private val items = ArrayList<ItemChoiceDefinedUI>()
    private var fieldId = ""

    override fun setData(data: ItemFieldChoices) {
        // The field id is shared by all rows, so each new data set replaces it along with the
        // items.
        fieldId = data.fieldId
        items.clear()
        items.addAll(data.choices)
        // The whole list is swapped, so every row is redrawn rather than only the changed
        // positions.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_choice_item,
                parent, false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(fieldId, items[position])
    }

    override fun getItemCount(): Int = items.size

    private fun getItem(position: Int): ItemChoiceDefinedUI? {
        return if (position >= 0 && position < items.size) items[position] else null
    }

    /**
     * Positions outside the list give RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        // An item whose id is null also falls back to NO_ID.
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }
}
