/*
 * Status for a download that DownloadManager reports as running.
 */
package ru.bravania.sdk.vehicles.data

data class StatusRunning(override val downloadId: Long) : StatusOngoing()
