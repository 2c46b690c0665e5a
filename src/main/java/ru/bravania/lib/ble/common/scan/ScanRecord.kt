package ru.bravania.lib.ble.common.scan

import android.os.ParcelUuid
import java.util.UUID

private const val TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02
private const val TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03
private const val TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04
private const val TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05
private const val TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06
private const val TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07
private const val TYPE_LOCAL_NAME_SHORT = 0x08
private const val TYPE_LOCAL_NAME_COMPLETE = 0x09
private const val TYPE_TX_POWER_LEVEL = 0x0A

/**
 * 16- and 32-bit service UUIDs are offsets into the Bluetooth base UUID.
 */
private const val BASE_UUID_LEAST = -0x7fffff7fa064cb05L // 0x800000805F9B34FB
private const val BASE_UUID_MOST = 0x0000000000001000L

/**
 * The fields of a BLE advertisement (scan record) that the scan filters and the beacon parser
 * read.
 *
 * @param serviceUuids advertised service UUIDs, null when none are advertised
 * @param txPowerLevel transmission power in dBm, Int.MIN_VALUE when not advertised
 * @param deviceName advertised local name, null when not advertised
 * @param bytes the raw advertisement
 */
class ScanRecord private constructor(
    val serviceUuids: List<ParcelUuid>?,
    val txPowerLevel: Int,
    val deviceName: String?,
    val bytes: ByteArray
) {

    override fun toString(): String =
        "ScanRecord(serviceUuids=$serviceUuids, txPowerLevel=$txPowerLevel, deviceName=$deviceName)"

    companion object {

        /**
         * Reads the advertisement's data structures, each a length byte, a type byte and
         * length - 1 bytes of data. Parsing stops at a zero length or at a structure running past
         * the end; what was read up to there is kept.
         */
        @JvmStatic
        fun parseFromBytes(scanRecord: ByteArray): ScanRecord {
            val uuids = mutableListOf<ParcelUuid>()
            var txPowerLevel = Int.MIN_VALUE
            var deviceName: String? = null

            var index = 0
            while (index < scanRecord.size) {
                val length = scanRecord[index].toInt() and 0xFF
                if (length == 0 || index + length >= scanRecord.size) break
                val type = scanRecord[index + 1].toInt() and 0xFF
                val start = index + 2
                val dataLength = length - 1
                when (type) {
                    TYPE_SERVICE_UUIDS_16_BIT_PARTIAL, TYPE_SERVICE_UUIDS_16_BIT_COMPLETE ->
                        uuids += scanRecord.uuids(start, dataLength, 2)
                    TYPE_SERVICE_UUIDS_32_BIT_PARTIAL, TYPE_SERVICE_UUIDS_32_BIT_COMPLETE ->
                        uuids += scanRecord.uuids(start, dataLength, 4)
                    TYPE_SERVICE_UUIDS_128_BIT_PARTIAL, TYPE_SERVICE_UUIDS_128_BIT_COMPLETE ->
                        uuids += scanRecord.uuids(start, dataLength, 16)
                    TYPE_LOCAL_NAME_SHORT, TYPE_LOCAL_NAME_COMPLETE ->
                        deviceName = String(scanRecord, start, dataLength, Charsets.UTF_8)
                    TYPE_TX_POWER_LEVEL ->
                        if (dataLength > 0) txPowerLevel = scanRecord[start].toInt()
                }
                index += length + 1
            }

            return ScanRecord(uuids.takeIf { it.isNotEmpty() }, txPowerLevel, deviceName, scanRecord)
        }

        /**
         * UUIDs are sent least significant byte first.
         */
        private fun ByteArray.uuids(start: Int, dataLength: Int, uuidLength: Int): List<ParcelUuid> {
            val result = mutableListOf<ParcelUuid>()
            var offset = start
            while (offset + uuidLength <= start + dataLength) {
                result += ParcelUuid(uuid(offset, uuidLength))
                offset += uuidLength
            }
            return result
        }

        private fun ByteArray.uuid(offset: Int, uuidLength: Int): UUID {
            if (uuidLength == 16) {
                var least = 0L
                var most = 0L
                for (i in 0 until 8) {
                    least = least or ((this[offset + i].toLong() and 0xFF) shl (8 * i))
                    most = most or ((this[offset + 8 + i].toLong() and 0xFF) shl (8 * i))
                }
                return UUID(most, least)
            }
            var value = 0L
            for (i in 0 until uuidLength) {
                value = value or ((this[offset + i].toLong() and 0xFF) shl (8 * i))
            }
            return UUID(BASE_UUID_MOST or (value shl 32), BASE_UUID_LEAST)
        }
    }
}
