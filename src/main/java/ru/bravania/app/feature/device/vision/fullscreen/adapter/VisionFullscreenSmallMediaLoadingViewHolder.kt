package ru.bravania.app.feature.device.vision.fullscreen.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallLoadingItemBinding

/**
 * Holds the loading placeholder row; it keeps no state, and the adapter never binds data to it.
 */
class VisionFullscreenSmallMediaLoadingViewHolder(
    binding: AdapterVisionGallerySmallLoadingItemBinding
) : RecyclerView.ViewHolder(binding.root)
