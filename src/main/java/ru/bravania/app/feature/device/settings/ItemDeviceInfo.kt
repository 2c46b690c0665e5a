/*
 * Holds a device's descriptive fields and phone numbers, and answers SIM-count and slot checks.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceInfo(
    val name: String,
    val phones: List<String>,
    val newPhones: Boolean,
    val type: String,
    val firmware: String,
    val serial: String,
    val vin: String = ""
) {

    val isOneOrLessSim = phones.size <= 1

    /**
     * Slots are zero-based, so two phones pass slots 0 and 1 only.
     */
    fun isSlotExists(slot: Int) = phones.lastIndex >= slot

    companion object {
        fun default() = ItemDeviceInfo("", listOf(), true, "", "", "")
    }
}
