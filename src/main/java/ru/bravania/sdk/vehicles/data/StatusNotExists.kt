/*
 * Status for a download id that has no DownloadManager record.
 */
package ru.bravania.sdk.vehicles.data

data class StatusNotExists(override val downloadId: Long) : Status()
