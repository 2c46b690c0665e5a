/*
 * Status for a download that DownloadManager reports as paused.
 */
package ru.bravania.sdk.vehicles.data

data class StatusPaused(override val downloadId: Long) : StatusOngoing()
