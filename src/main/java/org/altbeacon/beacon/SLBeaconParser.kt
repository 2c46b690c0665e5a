package org.altbeacon.beacon

import android.bluetooth.BluetoothDevice
import ru.bravania.lib.ble.common.scan.ScanFilter
import ru.bravania.lib.ble.common.scan.ScanRecord
import ru.bravania.lib.log.SLog

private const val TAG = "SLBeaconParser"
/**
 * RSSI in dBm, inclusive: -86 passes and -87 is dropped.
 */
private const val THRESHOLD = -86
private const val BEACON_LAYOUT = "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"

/**
 * Парсер маячков: пропускает только пакеты с RSSI не ниже [THRESHOLD],
 * подходящие хотя бы под один из фильтров
 */
class SLBeaconParser(
    private vararg val filters: ScanFilter = emptyArray()
) : BeaconParser() {

    /**
     * The identifier and layout are set here so every instance registers the same way regardless
     * of filters.
     */
    init {
        mIdentifier = "slbeacon"
        setBeaconLayout(BEACON_LAYOUT)
    }

    override fun fromScanData(
        scanData: ByteArray,
        rssi: Int,
        device: BluetoothDevice,
        timestampMs: Long
    ): SLBeacon? {

        val scanRecord = scanData.asScanRecord().takeIf {
            // With no filters nothing ever matches, so the default parser returns null for every
            // packet.
            rssi >= THRESHOLD && matches(filters, it)
        }

        return scanRecord?.let {
            SLBeacon().apply {
                mBluetoothAddress = device.address
                mBluetoothName = device.name
                mTxPower = it.txPowerLevel
                mRssi = rssi
                // Identifiers come from the record's service UUIDs, not the byte layout. This is
                // empty when the record has none, and a null UUID gives a null entry.
                mIdentifiers = it.getIdentifiers().orEmpty()

                SLog.d(TAG, "[fromScanData] \n"
                        + "  scanData: %s,\n"
                        + "  scanRecord: %s,\n"
                        + "  beacon: %s",
                    scanData.toHexString(), scanRecord, this)
            }
        }
    }
}

private fun ByteArray.asScanRecord(): ScanRecord = ScanRecord.parseFromBytes(this)

private fun matches(
    filters: Array<out ScanFilter>,
    record: ScanRecord
): Boolean {
    // Any single filter is enough.
    return filters.firstOrNull { it.filter(record) } != null
}

private fun ScanRecord.getIdentifiers() = serviceUuids?.map {
    it.uuid?.let{ Identifier.fromUuid(it) }
}

private fun ByteArray.toHexString() = joinToString(" ") {
    "%02X".format(it)
}
