/*
 * Gives any VisionGalleryItem a copy that replaces only downloadStatus; each branch calls the
 * subclass's own data-class copy, and the missing else forces a new branch for each new subclass.
 */
@file:JvmName("VisionGalleryItemKt")

package ru.bravania.sdk.vision.domain.model

fun VisionGalleryItem.copy(downloadStatus: VisionGalleryItemDownloadStatus): VisionGalleryItem =
    when (this) {
        is VisionGalleryPhotoItem -> copy(downloadStatus = downloadStatus)
        is VisionGalleryVideoItem -> copy(downloadStatus = downloadStatus)
    }
