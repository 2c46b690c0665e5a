/*
 * Download state carrying an integer progress value; no range is enforced here.
 */
package ru.bravania.sdk.vehicles.domain.model

data class IconDownloadStatusProgress(val value: Int) : IconDownloadStatus()
