/*
 * The sealed base for this adapter's row holders; each subclass fills its own binding in bind.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption

sealed class SmartComfortOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemSmartComfortOption)
}
