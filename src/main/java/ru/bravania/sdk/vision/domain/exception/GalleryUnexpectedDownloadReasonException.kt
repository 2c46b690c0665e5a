/*
 * GalleryDownloadException subtype that keeps the raw integer reason for the caller to inspect.
 */
package ru.bravania.sdk.vision.domain.exception

class GalleryUnexpectedDownloadReasonException(val reason: Int) : GalleryDownloadException()
