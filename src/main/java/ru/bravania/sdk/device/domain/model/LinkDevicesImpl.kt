/*
 * Holds only LinkDeviceImpl entries, so LinkDeviceEmpty can never appear in the list.
 */
package ru.bravania.sdk.device.domain.model

data class LinkDevicesImpl(
    val linkDevices: List<LinkDeviceImpl>,
) : LinkDevices()
