/*
 * Active state carrying a serial, a VIN and statuses for an address. Built from the address alone,
 * it takes the empty serial, empty VIN and empty list defaults.
 */
package ru.gardavex.ble.sle.state

import ru.gardavex.ble.sle.model.SleSerial
import ru.gardavex.ble.sle.model.SleSerialEmpty
import ru.gardavex.ble.sle.model.SleStatus
import ru.gardavex.ble.sle.model.SleVin
import ru.gardavex.ble.sle.model.SleVinEmpty

data class SleStateReady(
        override val address: String,
        val serial: SleSerial = SleSerialEmpty,
        val vin: SleVin = SleVinEmpty,
        val statuses: List<SleStatus> = emptyList()
) : SleStateActive()
