/*
 * Download progress state carrying one Int value; no range is enforced here.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleDownloadStatusProgress(
    val value: Int,
) : VehicleDownloadStatus()
