/*
 * GalleryDownloadException subtype that keeps the raw integer status value for the caller to
 * inspect.
 */
package ru.bravania.sdk.vision.domain.exception

class GalleryUnexpectedDownloadStatusException(val status: Int) : GalleryDownloadException()
