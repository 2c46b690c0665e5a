/*
 * Failure status with no fields; it reaches callers as one shared singleton instance.
 */
package ru.bravania.sdk.vision.domain.model

data object GalleryDownloadStatusTooManyRedirects : GalleryDownloadStatusFailed()
