/*
 * Sealed payload type for device list changes; None is its only case.
 */
package ru.bravania.app.feature.devices

sealed class DevicesChangePayload {
    object None : DevicesChangePayload()
}
