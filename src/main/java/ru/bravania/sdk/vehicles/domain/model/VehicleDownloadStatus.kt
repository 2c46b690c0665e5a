/*
 * Sealed FileDownloadStatus branch extended by the finished, progress and skipped vehicle-download
 * states.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class VehicleDownloadStatus : FileDownloadStatus()
