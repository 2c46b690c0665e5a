/*
 * Contract for saving a downloaded local file into the device's media gallery.
 */
package ru.bravania.app.feature.device.vision.gallery.filemanager

import java.util.Date

interface VisionFileManager {

    fun exportToGallery(
        fileName: String,
        fileUri: String,
        date: Date,
    )
}
