/*
 * Shows gallery items in a grid RecyclerView as image cells or a loading cell. setData passes the
 * new list to ListAdapter, which diffs it with VisionGalleryDiffUtil and then tells the listener
 * the old and new lists. getItemViewType maps each item's class to a view type, and
 * onCreateViewHolder inflates the matching layout. Image holders also get the parent, used for
 * sizing, and the listener, used for clicks.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryItemBinding
import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryLoadingItemBinding
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery
import ru.bravania.app.ui.adapter.BindableAdapter

private const val VIEW_TYPE_IMPL = 1

private const val VIEW_TYPE_LOADING = 2

internal class VisionGalleryAdapter(
    private val listener: VisionGalleryListener? = null
) : ListAdapter<ItemVisionGallery, VisionGalleryViewHolder>(VisionGalleryDiffUtil()), BindableAdapter<ItemsVisionGallery> {

    init {
        // setHasStableIds must be called before the adapter gets an observer, so it sits in init;
        // the ids come from getItemId.
        setHasStableIds(true)
    }

    override fun setData(data: ItemsVisionGallery) {
        // The old list is captured here because currentList points to the new list once the diff
        // is committed.
        val oldList = currentList
        // The callback runs only after the new list is committed, so the listener sees the same
        // state the adapter now shows.
        submitList(data.items) {
            listener?.onListUpdated(oldList, data.items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisionGalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_IMPL -> {
                VisionGalleryImplViewHolder(
                    DataBindingUtil.inflate<AdapterVisionGalleryItemBinding>(
                        inflater,
                        R.layout.adapter_vision_gallery_item,
                        parent, false
                    ), parent, listener
                )
            }
            VIEW_TYPE_LOADING -> {
                VisionGalleryLoadingViewHolder(
                    DataBindingUtil.inflate<AdapterVisionGalleryLoadingItemBinding>(
                        inflater,
                        R.layout.adapter_vision_gallery_loading_item,
                        parent, false
                    )
                )
            }
            else -> error("unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: VisionGalleryViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Out-of-range positions give null instead of throwing, and getItemViewType then fails with
     * its own error. The override is public to widen the protected ListAdapter method.
     */
    public override fun getItem(position: Int): ItemVisionGallery? = currentList.getOrNull(position)

    override fun getItemId(position: Int): Long {
        // Image items use their id, so a cell keeps the same id across updates. Other items, such
        // as the loading cell, use hashCode, which stays the same for equal items.
        return when (val item = currentList[position]) {
            is ItemVisionGalleryImpl -> item.id.toLong()
            else -> item.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): kotlin.Int {
        // For example, a loading item at position 3 gives VIEW_TYPE_LOADING, and
        // onCreateViewHolder then inflates the loading layout.
        return when (val item = getItem(position)) {
            is ItemVisionGalleryImpl -> VIEW_TYPE_IMPL
            is ItemVisionGalleryLoading -> VIEW_TYPE_LOADING
            else -> error("unsupported item: $item")
        }
    }
}
