/*
 * Final download state holding the resulting java.io.File.
 */
package ru.bravania.sdk.vehicles.domain.model

import java.io.File

data class VehicleDownloadStatusFinished(
    val file: File,
) : VehicleDownloadStatus()
