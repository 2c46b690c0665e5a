/*
 * Tells ListAdapter how to match old and new gallery items. Two image items count as the same
 * entry when their urls match; any other pair matches only when the items are equal.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

internal class VisionGalleryDiffUtil : DiffUtil.ItemCallback<ItemVisionGallery>() {
    override fun areItemsTheSame(oldItem: ItemVisionGallery, newItem: ItemVisionGallery): Boolean {
        return when {
            // Because matching uses only the url, a changed preview or other field becomes a
            // content change rather than a removal and an insert.
            oldItem is ItemVisionGalleryImpl && newItem is ItemVisionGalleryImpl -> oldItem.url == newItem.url
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ItemVisionGallery,
        newItem: ItemVisionGallery
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ItemVisionGallery,
        newItem: ItemVisionGallery
    ): Any? {
        // With a non-null payload, the item animator reuses the same holder; onBindViewHolder
        // ignores the payload and binds the whole item.
        return VisionGalleryChangePayload.None
    }
}
