/*
 * Status for a download DownloadManager reports as pending, not yet started.
 */
package ru.bravania.sdk.vehicles.data

data class StatusPending(override val downloadId: Long) : StatusOngoing()
