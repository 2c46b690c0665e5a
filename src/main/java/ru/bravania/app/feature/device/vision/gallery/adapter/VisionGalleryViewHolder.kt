/*
 * Base of the gallery holders; onBindViewHolder calls bind with the item at the holder's position.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery

internal sealed class VisionGalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ItemVisionGallery)
}
