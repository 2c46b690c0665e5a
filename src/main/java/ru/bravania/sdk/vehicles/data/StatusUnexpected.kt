/*
 * Status for a DownloadManager status code outside the handled ones, kept raw.
 */
package ru.bravania.sdk.vehicles.data

data class StatusUnexpected(
    override val downloadId: Long,
    val status: Int
) : Status()
