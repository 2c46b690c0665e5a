package ru.bravania.app.feature.device.vision.fullscreen.adapter

import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl

/**
 * Receives taps on thumbnail entries from the small media view holders.
 */
interface SmallMediaListener {
    fun onItemClick(item: ItemVisionGalleryImpl)
}
