/*
 * Sealed root of device state: empty object, DeviceStateImpl, or DeviceStateTracker.
 */
package ru.bravania.sdk.device.domain.model

sealed class DeviceState
