/*
 * Reported when DownloadManager has no record for a vehicle download id.
 */
package ru.bravania.sdk.vehicles.data

internal class VehicleDownloadStatusNotExistsException : VehicleDownloadException()
