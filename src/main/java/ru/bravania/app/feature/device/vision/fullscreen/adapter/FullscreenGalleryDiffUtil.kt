/*
 * Decides, for the pager's async diffing, whether two gallery entries are the same and whether
 * they changed. Two ItemVisionGalleryImpl entries match by url alone, while any other pair, mixed
 * ones included, falls back to equality.
 */
package ru.bravania.app.feature.device.vision.fullscreen.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

class FullscreenGalleryDiffUtil : DiffUtil.ItemCallback<ItemVisionGallery>() {
    override fun areItemsTheSame(
        oldItem: ItemVisionGallery,
        newItem: ItemVisionGallery
    ): Boolean {
        return if (oldItem is ItemVisionGalleryImpl && newItem is ItemVisionGalleryImpl) {
            oldItem.url == newItem.url
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ItemVisionGallery,
        newItem: ItemVisionGallery
    ): Boolean {
        return oldItem == newItem
    }
}
