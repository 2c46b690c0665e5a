/*
 * Terminal failure status holding the DownloadManager failure reason code.
 */
package ru.bravania.sdk.vehicles.data

data class StatusFailed(
    override val downloadId: Long,
    val code: Int
) : StatusFinished()
