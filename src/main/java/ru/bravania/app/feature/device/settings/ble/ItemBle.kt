/*
 * One BLE list row: id, name, address and its OCCUPIED, ACTIVATED or NONE status.
 */
package ru.bravania.app.feature.device.settings.ble

data class ItemBle(
    val id: Int,
    val name: String,
    val address: String,
    val status: Status
) {
    enum class Status {
        OCCUPIED, ACTIVATED, NONE
    }
}
