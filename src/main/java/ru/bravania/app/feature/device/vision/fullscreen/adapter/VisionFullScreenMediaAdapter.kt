/*
 * Shows the gallery as a strip of thumbnails in a RecyclerView, diffing each new list through
 * VisionGalleryDiffUtil. getItemViewType maps each entry type to a view type constant, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills only thumbnail
 * holders, while loading holders stay static. Taps are passed to the optional listener through the
 * view holders.
 */
package ru.bravania.app.feature.device.vision.fullscreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallItemBinding
import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallLoadingItemBinding
import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryDiffUtil
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPhoto
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo
import ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * Photo and video use separate ids even though both inflate the same layout, so RecyclerView keeps
 * their holders in separate recycling pools.
 */
private const val VIEW_TYPE_PHOTO = 1
private const val VIEW_TYPE_VIDEO = 2
private const val VIEW_TYPE_LOADING = 3

class VisionFullScreenMediaAdapter(
    private val listener: SmallMediaListener? = null
) : ListAdapter<ItemVisionGallery, RecyclerView.ViewHolder>(VisionGalleryDiffUtil()),
    BindableAdapter<ItemsVisionGallery> {

    /**
     * Implements the shared BindableAdapter contract. The list is diffed asynchronously, so
     * currentList changes only after diffing finishes.
     */
    override fun setData(data: ItemsVisionGallery) {
        submitList(data.items)
    }

    /**
     * Photo and video share one layout and one holder class. The listener is handed to each
     * thumbnail holder so it can report taps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_PHOTO -> {
                val binding = DataBindingUtil.inflate<AdapterVisionGallerySmallItemBinding>(
                    inflater,
                    R.layout.adapter_vision_gallery_small_item,
                    parent,
                    false
                )

                VisionFullscreenSmallMediaViewHolder(binding, listener)
            }
            VIEW_TYPE_VIDEO -> {
                val binding = DataBindingUtil.inflate<AdapterVisionGallerySmallItemBinding>(
                    inflater,
                    R.layout.adapter_vision_gallery_small_item,
                    parent,
                    false
                )

                VisionFullscreenSmallMediaViewHolder(binding, listener)
            }
            VIEW_TYPE_LOADING -> {
                val binding =
                    DataBindingUtil.inflate<AdapterVisionGallerySmallLoadingItemBinding>(
                        inflater,
                        R.layout.adapter_vision_gallery_small_loading_item,
                        parent,
                        false
                    )

                // The loading holder is given no listener, so taps on it are never reported.
                VisionFullscreenSmallMediaLoadingViewHolder(binding)
            }
            else -> error("unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VisionFullscreenSmallMediaViewHolder -> {
                // An entry that is not an ItemVisionGalleryImpl is skipped, and the holder keeps
                // showing whatever it last bound.
                val item = currentList[position] as? ItemVisionGalleryImpl ?: return
                holder.bind(item)
            }
            is VisionFullscreenSmallMediaLoadingViewHolder -> {
                // no-op
            }
        }
    }

    /**
     * Any entry type other than photo, video or loading throws here, before a holder is created. A
     * new entry type therefore needs a branch in this method and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ItemVisionGalleryPhoto -> VIEW_TYPE_PHOTO
            is ItemVisionGalleryVideo -> VIEW_TYPE_VIDEO
            is ItemVisionGalleryLoading -> VIEW_TYPE_LOADING
            else -> error("unsupported item: $item")
        }
    }
}
