/*
 * Sealed base for gallery entries, each with a preview URL, a full URL, a java.util.Date and a
 * download state.
 */
package ru.bravania.sdk.vision.domain.model

import java.util.Date

sealed class VisionGalleryItem {

    abstract val previewUrl: String
    abstract val url: String
    abstract val date: Date
    abstract val downloadStatus: VisionGalleryItemDownloadStatus
}
