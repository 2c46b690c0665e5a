/*
 * Failure status object that drops the actual HTTP code, so callers only ever see this type.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusUnhandledHttpCode : GalleryDownloadStatusFailed()
