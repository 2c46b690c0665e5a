/*
 * GalleryDownloadException subtype with no fields, so callers can tell it apart only by its class.
 */
package ru.bravania.sdk.vision.domain.exception

class GalleryCannotStartDownloadException : GalleryDownloadException()
