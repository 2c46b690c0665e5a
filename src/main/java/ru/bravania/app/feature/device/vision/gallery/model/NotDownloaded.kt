/*
 * A single shared download-status instance whose toString returns a fixed name instead of the
 * default class-and-hash text.
 */
package ru.bravania.app.feature.device.vision.gallery.model

object NotDownloaded : ItemVisionGalleryDownloadStatus() {
    override fun toString(): String = "NotDownloaded"
}
