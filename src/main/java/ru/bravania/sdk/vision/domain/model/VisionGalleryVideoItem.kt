/*
 * Holds a gallery video's preview URL, URL and date; download status starts as NotDownloaded
 * unless given.
 */
package ru.bravania.sdk.vision.domain.model

import java.util.Date

data class VisionGalleryVideoItem(
    override val previewUrl: String,
    override val url: String,
    override val date: Date,
    override val downloadStatus: VisionGalleryItemDownloadStatus = NotDownloaded
): VisionGalleryItem()
