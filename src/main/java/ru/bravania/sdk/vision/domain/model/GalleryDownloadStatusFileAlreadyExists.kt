/*
 * Singleton failure status whose type alone carries the meaning, since it holds no data at all.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusFileAlreadyExists : GalleryDownloadStatusFailed()
