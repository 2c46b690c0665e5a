/*
 * Final download state carrying the resulting File; data class equality compares that file.
 */
package ru.bravania.sdk.vehicles.domain.model

import java.io.File

data class IconDownloadStatusFinished(val file: File) : IconDownloadStatus()
