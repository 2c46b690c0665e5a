/*
 * Pairs a Device with an address string in one immutable value.
 */
package ru.bravania.sdk.device.domain.model

data class DeviceAddress(val device: Device, val address: String)
