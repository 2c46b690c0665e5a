/*
 * Enumerates three vision status values: online, offline, and an unknown value.
 */
package ru.bravania.app.feature.device.vision.model

enum class ItemVisionStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN
}
