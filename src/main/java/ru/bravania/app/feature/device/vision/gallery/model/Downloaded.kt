/*
 * Download status that carries the saved file's name and Uri string.
 */
package ru.bravania.app.feature.device.vision.gallery.model

data class Downloaded(
    val fileName: String,
    val fileUri: String,
) : ItemVisionGalleryDownloadStatus()
