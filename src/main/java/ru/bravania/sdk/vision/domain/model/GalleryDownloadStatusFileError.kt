/*
 * Failure status with no fields; callers compare it by type or by identity with this object.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusFileError : GalleryDownloadStatusFailed()
