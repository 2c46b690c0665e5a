/*
 * Enumerates connection kinds an item can report: BLE, GSM, offline or none.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemConnection {
    BLE,
    GSM,
    OFFLINE,
    @Suppress("unused") NONE,
}
