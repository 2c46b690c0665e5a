/*
 * Sealed middle layer, so one is-check on this class matches every failure status at once.
 */
package ru.bravania.sdk.vision.domain.model

sealed class GalleryDownloadStatusFailed : GalleryDownloadStatus()
