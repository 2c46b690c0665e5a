/*
 * Holds one camera row. bind stores the item, pushes it into the data binding and chooses the
 * background by selection. A click listener set once at creation reports whichever item was bound
 * last.
 */
package ru.bravania.app.feature.device.vision.main.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterVisionCameraItemBinding
import ru.bravania.app.feature.device.vision.model.ItemCamera

class VisionCameraViewHolder(
    private val binding: AdapterVisionCameraItemBinding,
    private val listener: VisionCameraListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var data: ItemCamera? = null

    init {
        // data is read at click time, so a recycled holder reports its current item; before the
        // first bind, a click reports nothing.
        itemView.setOnClickListener { data?.let { listener?.onItemClick(it) } }
    }

    fun bind(item: ItemCamera) {
        data = item

        // update view
        with(binding) {
            this.item = item
            // The background is reset on every bind, so a recycled row never keeps the selected
            // look of an earlier item.
            container.setBackgroundResource(
                if (item.selected) R.drawable.telemetry_background_selected
                else R.drawable.telemetry_background
            )
        }
    }
}
