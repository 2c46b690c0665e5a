/*
 * Media-type flags for photo and video, both enabled by default.
 */
package ru.bravania.app.feature.device.vision.gallery.model

data class GalleryTypes(
    val photo: Boolean = true,
    val video: Boolean = true,
)
