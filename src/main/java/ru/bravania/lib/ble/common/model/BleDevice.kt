package ru.bravania.lib.ble.common.model

import java.util.UUID

/**
 * A Bluetooth device as seen by a scan, a beacon detection or the bonded list. Filled field by
 * field, so every field has a default.
 */
data class BleDevice(
    var address: String? = null,
    var name: String? = null,
    var bondState: BondState = BondState.UNKNOWN,
    var uuids: List<UUID> = emptyList()
)
