/*
 * Shows a list of ItemFieldAttr rows in a RecyclerView. setData replaces the contents, and each
 * row inflates adapter_fields_item and is drawn by a FieldsViewHolder. Every holder gets the same
 * listener for row taps.
 */
package ru.bravania.app.feature.device.vehicles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.R
import ru.bravania.app.ui.adapter.BindableAdapter

class FieldsAdapter(
    private val items: ArrayList<ItemFieldAttr> = ArrayList(),
    private val listener: Listener?,
) : RecyclerView.Adapter<FieldsViewHolder>(), BindableAdapter<List<ItemFieldAttr>> {
    /**
     * Clears and refills the constructor-supplied list in place, then redraws every row, because
     * no per-item diff is computed.
     */
    override fun setData(data: List<ItemFieldAttr>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldsViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_fields_item, parent, false)
            .let { FieldsViewHolder(it, listener) }
    override fun onBindViewHolder(holder: FieldsViewHolder, position: Int) = holder.bind(items[position])
    override fun getItemCount(): Int = items.size
    /**
     * Positions outside 0 until size give null, so getItemId returns -1 for them instead of
     * throwing. Otherwise the string id is parsed as a Long.
     */
    private fun getItem(position: Int): ItemFieldAttr? =
        if (position >= 0 && position < items.size) items[position] else null
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: -1
}
