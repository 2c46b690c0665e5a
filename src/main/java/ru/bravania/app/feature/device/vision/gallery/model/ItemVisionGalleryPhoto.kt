/*
 * Holds one gallery photo's ID, preview and full URLs, two forms of the date and its download
 * status; data-class equality compares all six fields and the class.
 */
package ru.bravania.app.feature.device.vision.gallery.model

import java.util.Date

data class ItemVisionGalleryPhoto(
    override val id: Int,
    override val previewUrl: String,
    override val url: String,
    override val formattedDate: String,
    override val downloadStatus: ItemVisionGalleryDownloadStatus,
    override val date: Date,
) : ItemVisionGalleryImpl()
