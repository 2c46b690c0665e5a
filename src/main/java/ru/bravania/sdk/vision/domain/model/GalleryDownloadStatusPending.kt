/*
 * Non-failure status object with no data, placed directly under GalleryDownloadStatus and not
 * under GalleryDownloadStatusFailed.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusPending : GalleryDownloadStatus()
