/*
 * Online status holding only its BLE connection; equality compares that connection.
 */
package ru.bravania.sdk.device.domain.model

internal data class StatusOnline(
    override val bleConnection: BleConnection
) : StatusEstablished()
