/*
 * Sealed base for the vehicle download exceptions that VehicleDownloaderImpl reports.
 */
package ru.bravania.sdk.vehicles.data

internal sealed class VehicleDownloadException : Exception()
