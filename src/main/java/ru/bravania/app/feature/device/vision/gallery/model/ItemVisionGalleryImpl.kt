/*
 * Sealed base for media entries with URLs, an id and dates; shareAvailable is true only while
 * downloadStatus is a Downloaded value.
 */
package ru.bravania.app.feature.device.vision.gallery.model

import java.util.Date

sealed class ItemVisionGalleryImpl : ItemVisionGallery() {

    abstract val previewUrl: String
    abstract val url: String
    abstract val id: Int
    abstract val date: Date
    abstract val formattedDate: String
    abstract val downloadStatus: ItemVisionGalleryDownloadStatus

    val shareAvailable: Boolean
        get() = downloadStatus is Downloaded
}
