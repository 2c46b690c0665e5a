/*
 * Decides whether a scanned BLE device is accepted by checking only its reported device name
 * against a fixed expected name.
 */
package ru.bravania.lib.ble.wintec.scan

import java.util.UUID

import ru.bravania.lib.ble.common.scan.ScanFilter
import ru.bravania.lib.ble.common.scan.ScanRecord

class WintecScanFilter : ScanFilter {

    companion object {
        private const val EXPECTED_NAME = "SLBLE"
        private val UUID_HID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
        private val UUID_W5 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    }

    /**
     * The scan record is the receiver, so deviceName is read from it. The comparison is exact and
     * case-sensitive, and a null name never matches.
     */
    override fun filter(scanRecord: ScanRecord): Boolean = scanRecord.run {
        deviceName == EXPECTED_NAME
    }
}
