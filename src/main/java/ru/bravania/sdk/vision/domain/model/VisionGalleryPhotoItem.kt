/*
 * Photo entry in the gallery whose downloadStatus defaults to NotDownloaded, so a new photo starts
 * out as not downloaded.
 */
package ru.bravania.sdk.vision.domain.model

import java.util.Date

data class VisionGalleryPhotoItem(
    override val previewUrl: String,
    override val url: String,
    override val date: Date,
    override val downloadStatus: VisionGalleryItemDownloadStatus = NotDownloaded,
) : VisionGalleryItem()
