/*
 * Failure status with no data, kept as a case of its own within the sealed failure branch.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusUnknown : GalleryDownloadStatusFailed()
