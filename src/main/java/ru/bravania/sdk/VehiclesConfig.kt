/*
 * Groups the download notification text, whether downloads may use metered or roaming networks,
 * and the folder, archive name and file count for vehicle files, each with a default.
 */
package ru.bravania.sdk

data class VehiclesConfig(
        val downloadNotificationTitle: String = "SdkManager",
        val downloadNotificationDescription: String = "...",
        val downloadOverMetered: Boolean = true,
        val downloadOverRoaming: Boolean = false,

        val folder: String = "vehicles",
        val filename: String = "vehicle.zip",
        val fileCount: Int = 31
)
