/*
 * Sealed base for gallery download errors, so its direct subclasses must sit in this package and
 * module.
 */
package ru.bravania.sdk.vision.domain.exception

sealed class GalleryDownloadException : Exception()
