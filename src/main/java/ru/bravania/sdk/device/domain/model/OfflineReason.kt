/*
 * Four offline causes: three specific ones and one named UNDEFINED.
 */
package ru.bravania.sdk.device.domain.model

enum class OfflineReason {
    NO_INTERNET,
    SERVER_UNAVAILABLE,
    DEVICE_OFFLINE,
    UNDEFINED
}
