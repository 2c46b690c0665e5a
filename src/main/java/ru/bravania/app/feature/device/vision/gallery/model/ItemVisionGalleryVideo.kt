/*
 * Has the same fields as the photo model but is a separate class, so a video never equals a photo
 * with identical values.
 */
package ru.bravania.app.feature.device.vision.gallery.model

import java.util.Date

data class ItemVisionGalleryVideo(
    override val id: Int,
    override val previewUrl: String,
    override val url: String,
    override val formattedDate: String,
    override val downloadStatus: ItemVisionGalleryDownloadStatus,
    override val date: Date,
) : ItemVisionGalleryImpl()
