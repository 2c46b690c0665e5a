/*
 * Status object outside the failure branch, so code handling GalleryDownloadStatusFailed never
 * receives it.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusRunning : GalleryDownloadStatus()
