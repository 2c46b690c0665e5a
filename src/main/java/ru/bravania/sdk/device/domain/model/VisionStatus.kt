/*
 * Camera connection states, with UNKNOWN for an unrecognised or missing value.
 */
package ru.bravania.sdk.device.domain.model

enum class VisionStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN
}
