/*
 * Declares a URL-to-download-id store with read, write, remove and list-all operations.
 */
package ru.bravania.sdk.vision.data.downloader.storage

interface GalleryDownloadStorage {
    fun getAllDownloadIds(): Map<String, Long>
    fun getDownloadId(url: String): Long?
    fun setDownloadId(url: String, downloadId: Long)
    fun removeDownloadId(url: String)
}
