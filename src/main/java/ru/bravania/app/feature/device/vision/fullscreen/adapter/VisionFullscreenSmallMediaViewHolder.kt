/*
 * Binds one thumbnail entry to its layout and reports taps on the row to the listener.
 */
package ru.bravania.app.feature.device.vision.fullscreen.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallItemBinding
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

class VisionFullscreenSmallMediaViewHolder(
    private val binding: AdapterVisionGallerySmallItemBinding,
    private val listener: SmallMediaListener?
) : RecyclerView.ViewHolder(binding.root) {
    private var item: ItemVisionGalleryImpl? = null

    init {
        // Set once per holder, the listener reads the item field at tap time, so a recycled holder
        // reports its latest bound entry, and taps before the first bind are ignored.
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    fun bind(item: ItemVisionGalleryImpl) {
        this.item = item

        binding.item = item
        binding.image.setImageURI(item.previewUrl)
    }
}
