/*
 * Camera activity states, with UNKNOWN for values that fit neither other state.
 */
package ru.bravania.sdk.device.domain.model

enum class VisionActivityStatus {
    ACTIVE,
    STANDBY,
    UNKNOWN
}
