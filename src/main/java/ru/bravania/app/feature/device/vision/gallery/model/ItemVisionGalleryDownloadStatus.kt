/*
 * Sealed base for an item's download state, of which Downloaded is one.
 */
package ru.bravania.app.feature.device.vision.gallery.model

sealed class ItemVisionGalleryDownloadStatus
