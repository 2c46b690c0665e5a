/*
 * Serves one full-screen page per gallery entry in a ViewPager2, picking a photo, video or loading
 * fragment by the entry's type. Lists passed to submitData are diffed off the main thread with
 * FullscreenGalleryDiffUtil. Every read, the item count included, goes through the differ's
 * current list, so positions reflect a new list only once diffing has delivered it.
 */
package ru.bravania.app.feature.device.vision.fullscreen.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.bravania.app.feature.device.vision.fullscreen.VisionFullScreenLoadingFragment
import ru.bravania.app.feature.device.vision.fullscreen.VisionFullScreenPhotoFragment
import ru.bravania.app.feature.device.vision.fullscreen.VisionFullScreenVideoFragment
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPhoto
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo

class FullscreenGalleryPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val differ = AsyncListDiffer(this, FullscreenGalleryDiffUtil())

    fun submitData(items: List<ItemVisionGallery>) {
        differ.submitList(items)
    }

    override fun createFragment(position: Int): Fragment {
        // An entry of any other type throws, so every type placed in the list needs a branch here.
        return when (val item = differ.currentList[position]) {
            is ItemVisionGalleryPhoto -> VisionFullScreenPhotoFragment.newInstance(item.url)
            is ItemVisionGalleryVideo -> VisionFullScreenVideoFragment.newInstance(
                item.previewUrl,
                item.url
            )
            is ItemVisionGalleryLoading -> VisionFullScreenLoadingFragment.newInstance()
            else -> error("item $item on position $position not found")
        }
    }

    /**
     * Throws for positions outside the current list, so callers must pass positions taken from
     * this pager.
     */
    fun getItemByPosition(position: Int): ItemVisionGallery {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
