/*
 * Shows one language row: its title, and a radio button that is checked when the row's code equals
 * the selected code. The click listener is set once per holder and reports the item bound most
 * recently, so a recycled holder reports its current row.
 */
package ru.bravania.app.feature.appsettings.locale

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.appsettings.R

internal class LocaleViewHolder(itemView: View, listener: LocListener?) : RecyclerView.ViewHolder(itemView) {
    private val title: AppCompatTextView = itemView.findViewById(R.id.itemTitle)
    private val isSelected: RadioButton = itemView.findViewById(R.id.itemBtn)

    private var item: ItemLocale? = null

    init {
        // item stays null until the first bind, so a tap before then is ignored.
        itemView.setOnClickListener { item?.let { next -> listener?.onItemClick(next) } }
    }

    fun bind(item: ItemLocale, lang: String) {
        this.item = item

        title.text = item.title
        isSelected.isChecked = item.lang == lang
    }
}
