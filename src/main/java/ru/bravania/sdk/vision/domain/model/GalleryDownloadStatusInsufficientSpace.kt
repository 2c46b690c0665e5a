/*
 * Failure status with no data; as a data object, it prints its own name in logs.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusInsufficientSpace : GalleryDownloadStatusFailed()
