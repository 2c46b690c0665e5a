/*
 * Sealed root of the download status types, with the failure cases grouped under
 * GalleryDownloadStatusFailed.
 */
package ru.bravania.sdk.vision.domain.model

sealed class GalleryDownloadStatus
