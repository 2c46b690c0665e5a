/*
 * Holds one color item view and reports taps on it to the ColorSelectListener supplied by the
 * adapter; bind must run before the view shows a color.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterColorItemBinding
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor

class ColorViewHolder(
    private val binding: AdapterColorItemBinding,
    private val colorSelectListener: ColorSelectListener,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item: ItemColor

    fun bind(item: ItemColor) {
        this.item = item
        binding.color = item
        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // currently shows.
        binding.root.setOnClickListener { colorSelectListener.onColorSelected(item) }
    }
}
