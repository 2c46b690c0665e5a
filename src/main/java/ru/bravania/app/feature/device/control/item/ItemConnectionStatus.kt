/*
 * Six connection states: BLE, online, offline, none, unpaired BLE and mismatched serials.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemConnectionStatus {
    BLE,
    ONLINE,
    OFFLINE,
    NONE,
    BLE_UNPAIRED,
    SERIALS_NOT_MATCH
}
