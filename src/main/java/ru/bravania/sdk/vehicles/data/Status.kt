/*
 * Root of the vehicle download statuses; every status carries its DownloadManager id.
 */
package ru.bravania.sdk.vehicles.data

sealed class Status {

    abstract val downloadId: Long
}
