/*
 * Item download state that holds a file name and file URI, both as plain strings.
 */
package ru.bravania.sdk.vision.domain.model

data class Downloaded(
    val fileName: String,
    val fileUri: String,
) : VisionGalleryItemDownloadStatus()
