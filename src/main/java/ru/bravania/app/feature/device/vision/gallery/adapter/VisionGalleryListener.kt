/*
 * Adapter callbacks: onListUpdated fires after each submitted list is committed, and the click
 * methods fire for taps and long presses on image cells, with the pressed view.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

import android.view.View
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

interface VisionGalleryListener {
    fun onListUpdated(oldList: List<ItemVisionGallery>, list: List<ItemVisionGallery>)
    fun onItemClick(item: ItemVisionGalleryImpl)
    fun onItemLongClick(item: ItemVisionGalleryImpl, view: View)
}
