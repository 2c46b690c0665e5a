/*
 * Terminal success status holding the local URI of the downloaded file.
 */
package ru.bravania.sdk.vehicles.data

data class StatusCompleted(
    override val downloadId: Long,
    val localUri: String
) : StatusFinished()
