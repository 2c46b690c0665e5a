package ru.bravania.app.feature.device.vision.gallery.adapter

import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryLoadingItemBinding
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery

/**
 * Holder for the loading cell at the end of the gallery. It binds no data.
 */
internal class VisionGalleryLoadingViewHolder(
    binding: AdapterVisionGalleryLoadingItemBinding
) : VisionGalleryViewHolder(binding.root) {

    override fun bind(item: ItemVisionGallery) = Unit
}
