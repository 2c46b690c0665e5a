/*
 * Passes a scan record only when its advertised service UUIDs contain the control UUID, and
 * rejects any record that has no service UUID list.
 */
package ru.gardavex.ble.sle.scan

import android.os.ParcelUuid
import java.util.UUID
import ru.bravania.lib.ble.common.scan.ScanFilter
import ru.bravania.lib.ble.common.scan.ScanRecord

class StarlineScanFilter : ScanFilter {

    /**
     * The UUID is wrapped in ParcelUuid so that contains compares it by equality against the
     * list's ParcelUuid elements.
     */
    override fun filter(scanRecord: ScanRecord): Boolean = scanRecord.serviceUuids?.contains(ParcelUuid(UUID_CONTROL)) ?: false

    companion object {
        private val UUID_HID: UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
        private val UUID_CONTROL: UUID = UUID.fromString("0000D502-0000-1000-8000-00805F9B34FB")
        private val UUID_SERVICE_DATA: UUID = UUID.fromString("0000D503-0000-1000-8000-00805F9B34FB")

    }

}
