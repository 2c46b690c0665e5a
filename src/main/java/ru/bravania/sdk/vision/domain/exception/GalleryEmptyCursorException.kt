/*
 * GalleryDownloadException subtype with no fields, so a catch can only match it by type.
 */
package ru.bravania.sdk.vision.domain.exception

class GalleryEmptyCursorException : GalleryDownloadException()
