/*
 * Enumerates an item's download states, with separate vehicle and icon downloading stages.
 */
package ru.bravania.app.feature.device.vehicles

enum class ItemDownloadStatus {
    IDLE,
    ERROR,
    DOWNLOADED,
    DOWNLOADING_VEHICLE,
    DOWNLOADING_ICONS,
}
