package ru.bravania.sdk.vision.domain.model

/**
 * fileName defaults to empty, so only uri is required; equals and hashCode still compare both
 * fields.
 */
data class GalleryDownloadStatusCompleted(
    val fileName: String = "",
    val uri: String,
) : GalleryDownloadStatus() {

    // Only the type name, without the file name and uri
    override fun toString(): String = "GalleryDownloadStatusCompleted"
}
