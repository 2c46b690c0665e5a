/*
 * Shows one notification row's title and reports taps on the row to the listener.
 */
package ru.bravania.app.feature.appsettings.sound

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.appsettings.R

class NotificationViewHolder(
        itemView: View,
        listener: NotificationListener?
) : RecyclerView.ViewHolder(itemView) {
    private var item: ItemNotification? = null

    private val title = itemView.findViewById<AppCompatTextView>(R.id.itemTitle)

    init {
        // The listener is set once per holder but reads item at tap time, so a recycled holder
        // reports whatever was bound last; taps before any bind are dropped.
        itemView.setOnClickListener {
            val value = item
            if (value != null) listener?.onItemClick(value)
        }
    }

    fun bind(item: ItemNotification) {
        this.item = item
        title.text = item.title
    }
}
