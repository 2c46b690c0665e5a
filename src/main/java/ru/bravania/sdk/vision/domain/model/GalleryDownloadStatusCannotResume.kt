/*
 * Failure status with no data; as a data object, its toString gives just its plain name.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusCannotResume : GalleryDownloadStatusFailed()
