/*
 * Reported and emitted when a vehicle download fails with ERROR_UNKNOWN.
 */
package ru.bravania.sdk.vehicles.data

internal class VehicleDownloadUnknownException(override val message: String?) : VehicleDownloadException()
