/*
 * Sealed parent of the per-item download states, such as Downloaded and NotDownloaded.
 */
package ru.bravania.sdk.vision.domain.model

sealed class VisionGalleryItemDownloadStatus()
