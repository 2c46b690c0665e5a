/*
 * Item download state with no fields; VisionGalleryPhotoItem uses it as the default for its
 * downloadStatus.
 */
package ru.bravania.sdk.vision.domain.model

data object NotDownloaded : VisionGalleryItemDownloadStatus()
