/*
 * Sealed root of download states; every state carries its download's id.
 */
package ru.bravania.sdk.vehicles.data

sealed class DownloadStatus {
    abstract val downloadId: Long
}
