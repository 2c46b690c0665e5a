/*
 * Failure status with no fields, and a single shared data object instance serves every use.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusDeviceNotFound : GalleryDownloadStatusFailed()
