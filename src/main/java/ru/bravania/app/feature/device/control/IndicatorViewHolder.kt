/*
 * Sealed base of the adapter's row holders; each subclass fills its views from one item in bind.
 */
package ru.bravania.app.feature.device.control

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.control.item.ItemTelemetry

sealed class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemTelemetry)

}
