/*
 * Offline status that keeps its BLE connection and adds the OfflineReason for being offline.
 */
package ru.bravania.sdk.device.domain.model

internal data class StatusOffline(
    val reason: OfflineReason,
    override val bleConnection: BleConnection
) : StatusEstablished()
