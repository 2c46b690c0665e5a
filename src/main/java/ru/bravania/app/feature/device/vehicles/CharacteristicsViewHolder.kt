/*
 * Binds one characteristics row. A vehicle item shows its characteristics image, shows a marker
 * only when it is selected, and sends taps to the optional listener. A description item hides both
 * views.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterCharacteristicsItemBinding

class CharacteristicsViewHolder(
    val binding: AdapterCharacteristicsItemBinding,
    val listener: CharacteristicsListener?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemUI) {
        when (item) {
            is ItemDescriptionUI -> binding.apply {
                characteristics.isVisible = false
                select.isVisible = false
                // Clearing the handler stops a recycled holder from still reporting the vehicle it
                // showed before.
                clickable.setOnClickListener(null)
            }
            is ItemVehicleUI -> binding.apply {
                characteristics.isVisible = true
                characteristics.setImageURI(item.characteristicsUrl)

                select.isVisible = item.selected

                clickable.setOnClickListener {
                    listener?.onCharacteristicClick(item)
                }
            }
            else -> Unit
        }
    }
}
