/*
 * State variant carrying only an sos flag, a sibling of DeviceStateImpl.
 */
package ru.bravania.sdk.device.domain.model

data class DeviceStateTracker(val sos: Boolean) : DeviceState()
