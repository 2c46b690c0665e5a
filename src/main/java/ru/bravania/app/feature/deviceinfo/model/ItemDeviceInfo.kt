package ru.bravania.app.feature.deviceinfo.model

data class ItemDeviceInfo(
    val name: String,
    val phones: List<String>,
    val newPhones: Boolean,
    val type: String,
    val firmware: String,
    val serial: String,
    val imei: String = "",
    val vin: String = "",
    val carNumber: String = "",
    val category: ItemCarType = ItemCarType.CAR,
) {
    /**
     * Also true for an empty list. In that case both SIM numbers fall back to an empty string.
     */
    val isOneOrLessSim = phones.size <= 1
    val simNumber1: String = phones.getOrNull(0) ?: ""
    val simNumber2: String = phones.getOrNull(1) ?: ""
    val isStarlineDeviceInfoAvailable = firmware.isNotBlank()
            || serial.isNotBlank()
            || imei.isNotBlank()

    fun isSlotExists(slot: Int): Boolean {
        // Slots are zero-based. Two phones make slots 0 and 1 exist, and an empty list rejects
        // slot 0.
        return phones.lastIndex >= slot
    }

    companion object {

        fun default() = ItemDeviceInfo(
            name = "",
            phones = emptyList(),
            newPhones = true,
            type = "",
            firmware = "",
            serial = "",
        )
    }
}
