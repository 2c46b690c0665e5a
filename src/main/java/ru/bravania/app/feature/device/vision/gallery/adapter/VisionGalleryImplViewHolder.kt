/*
 * Holds one image cell of the grid, sizes it to one column and reports clicks to the listener. The
 * click handlers are set once in init and read the item field that bind stores. Before the first
 * bind they do nothing, and after recycling they report the last item shown. bind sets the image
 * from previewUrl and the data-binding variable, then resizes in case the grid width changed.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryItemBinding
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

internal class VisionGalleryImplViewHolder(
    private val binding: AdapterVisionGalleryItemBinding,
    private val parent: ViewGroup,
    listener: VisionGalleryListener?
) : VisionGalleryViewHolder(binding.root) {

    private var item: ItemVisionGalleryImpl? = null

    init {
        updateLayoutParams()
        binding.card.setOnClickListener {
            val boundItem = item ?: return@setOnClickListener
            listener?.onItemClick(boundItem)
        }
        binding.card.setOnLongClickListener { view ->
            val boundItem = item ?: return@setOnLongClickListener true
            listener?.onItemLongClick(boundItem, view)
            true
        }
    }

    override fun bind(item: ItemVisionGallery) {
        // Items that are not images are ignored and the holder keeps its previous content.
        if (item !is ItemVisionGalleryImpl) return
        binding.image.setImageURI(item.previewUrl)
        this.item = item
        binding.item = item
        updateLayoutParams()
    }

    // Sizes the item as a square cell spanning one column of the grid
    fun updateLayoutParams() {
        // The parent must be a RecyclerView using a GridLayoutManager; otherwise these casts throw
        // ClassCastException.
        val layoutManager = (parent as RecyclerView).layoutManager as GridLayoutManager
        val lp = itemView.layoutParams as GridLayoutManager.LayoutParams
        // measuredWidth covers a parent not yet laid out, whose width is still 0. Example: 1080 px
        // over 3 spans gives 360; with 8 px margins on every side, both width and height become
        // 344.
        val width = (if (parent.width > 0) parent.width else parent.measuredWidth) / layoutManager.spanCount
        lp.height = width - lp.topMargin - lp.bottomMargin
        lp.width = width - lp.rightMargin - lp.leftMargin
        itemView.layoutParams = lp
    }

}
