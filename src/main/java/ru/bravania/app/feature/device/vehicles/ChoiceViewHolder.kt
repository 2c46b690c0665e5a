/*
 * Holds one choice row. bind stores the field id and item and shows the item's title. The click
 * listener is set once in init and reads the stored values, so a recycled row reports its latest
 * binding.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.R

class ChoiceViewHolder(itemView: View, listener: ChoiceListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val title: AppCompatTextView = itemView.findViewById(R.id.itemTitle)
    private var fieldId = ""
    private var item: ItemChoiceDefinedUI? = null

    init {
        itemView.setOnClickListener {
            // Nothing is reported before the first bind, or when no listener was given.
            item?.let { listener?.onItemClick(fieldId, it) }
        }
    }

    fun bind(fieldId: String, item: ItemChoiceDefinedUI) {
        this.fieldId = fieldId
        this.item = item

        title.text = item.title
    }
}
