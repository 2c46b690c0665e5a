/*
 * No message is passed to Exception; the id is in deviceId.
 */
package ru.bravania.sdk.device.domain.exception

data class DeviceNotFoundException(
    val deviceId: Long
) : Exception()
