/*
 * Draws one field row: its title, and either the chosen option's title or a "not defined" text.
 * Both texts use an enabled or disabled theme color, and taps go to the listener with the row's
 * adapter position.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.getThemeColor

class FieldsViewHolder(
    itemView: View,
    listener: Listener?
) : RecyclerView.ViewHolder(itemView) {
    private var item: ItemFieldAttr? = null
    private val title: AppCompatTextView = itemView.findViewById(R.id.itemTitle)
    private val description: AppCompatTextView = itemView.findViewById(R.id.itemDescr)
    init {
        // Set once per holder, it reads the item field that bind updates, so a recycled holder
        // reports its current item. A tap before the first bind does nothing.
        itemView.setOnClickListener { item?.let { listener?.onItemClick(adapterPosition, it) } }
    }
    fun bind(item: ItemFieldAttr) {
        this.item = item
        itemView.isEnabled = item.enabled
        title.text = item.title
        // The when is exhaustive over the sealed ItemChoiceUI, so a new subclass needs a branch
        // here.
        description.text = when (val ch = item.choice) {
            is ItemChoiceEmptyUI -> itemView.context.resources.getString(R.string.not_defined)
            is ItemChoiceDefinedUI -> ch.title
        }
        // Both texts take one color, picked from the theme by the same enabled flag that sets the
        // view's state.
        val color = title.context.getThemeColor(if (item.enabled) ru.bravania.app.R.attr.textEnableColor else ru.bravania.app.R.attr.disableTextColor)
        title.setTextColor(color)
        description.setTextColor(color)
    }
}
