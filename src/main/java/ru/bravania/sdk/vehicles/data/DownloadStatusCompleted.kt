/*
 * Finished download state pairing the download id with its local URI.
 */
package ru.bravania.sdk.vehicles.data

data class DownloadStatusCompleted(
    override val downloadId: Long,
    val localUri: String
) : DownloadStatusFinished()
