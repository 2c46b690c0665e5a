/*
 * Failure status object with no payload, so no detail about the data error travels with it.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusHttpDataError : GalleryDownloadStatusFailed()
