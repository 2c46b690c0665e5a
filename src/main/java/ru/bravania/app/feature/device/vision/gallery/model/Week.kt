/*
 * A single shared period value, so it can be compared by identity, and its toString returns a
 * stable name.
 */
package ru.bravania.app.feature.device.vision.gallery.model

object Week : ItemVisionGalleryPeriod() {
    override fun toString(): String = "Week"
}
