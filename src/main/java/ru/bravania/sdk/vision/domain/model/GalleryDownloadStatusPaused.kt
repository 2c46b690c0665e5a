/*
 * Non-failure status that extends GalleryDownloadStatus directly, so is
 * GalleryDownloadStatusFailed checks skip it.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusPaused : GalleryDownloadStatus()
