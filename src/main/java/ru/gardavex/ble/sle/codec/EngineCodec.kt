/*
 * Decodes engine status packets into SleEngineStatus. isCurState recognises a packet by its type
 * byte 0x22. decode strips that byte and reads fixed fields from the remaining body through Data
 * descriptors. A failure while reading a mandatory field is logged and rethrown as
 * SleDecodingException, while the two webasto fields fall back to defaults instead.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.SleEngineStatus
import ru.bravania.lib.log.SLog

@Suppress("MayBeConstant", "PrivatePropertyName", "MemberVisibilityCanBePrivate", "ObjectPropertyName")
private const val TAG = "EngineCodec"

@Suppress("unused")
object EngineCodec {
    private const val IDX_TYPE = 0
    private const val TYPE_BLE_ENGINE: Byte = 0x22

    /**
     * Offsets count from the body, not the packet, so this field at 0 is packet byte 1. No
     * descriptor covers body byte 9.
     */
    private val DIAG_DATA_ENG_STATE = Data(0, 1)             // byte
    private val DIAG_DATA_WEBASTO_STATE = Data(1, 1)         // byte
    private val DIAG_DATA_TEMP_ENG = Data(2, 1)              // byte
    private val DIAG_DATA_RPM = Data(3, 2)                   // short
    private val DIAG_DATA_ENG_TIME_REMAIN = Data(5, 2)       // short
    private val DIAG_DATA_AUTORUN_REASON = Data(7, 1)        // byte
    private val DIAG_DATA_ENG_START_ERR = Data(8, 1)         // byte
    private val DIAG_DATA_TIMESTAMP = Data(10, 4)            // int
    private val DIAG_DATA_WEBASTO_TIME_REMAIN = Data(14, 2)  // short
    private val DIAG_DATA_WEBASTO_PERMIT = Data(16, 1)       // byte

    private const val DIAG_ENG_START_ERR_NONE = 0
    private const val DIAG_ENG_START_ERR_UNK = 1
    private const val DIAG_ENG_START_ERR_NEUTRAL = 2
    private const val DIAG_ENG_START_ERR_PARKING = 3

    private const val DIAG_DATA_WEBASTO_UNSUPPORTED: Byte = 0
    private const val DIAG_DATA_WEBASTO_SUPPORTED: Byte = 1

    /**
     * Only the first byte is checked, so a packet that passes may still be too short for decode.
     */
    fun isCurState(data: ByteArray?): Boolean =
        (data != null) && data.isNotEmpty() && data[IDX_TYPE] == TYPE_BLE_ENGINE

    fun decode(packet: DataPacket): SleEngineStatus = decode(packet.data)

    fun decode(data: ByteArray): SleEngineStatus {
        try {
            // The type is read but never compared, so decode accepts any first byte. Reading it
            // does make an empty array fail here, before the copy.
            @Suppress("UNUSED_VARIABLE") val type = data[IDX_TYPE]
            val body = data.copyOfRange(1, data.size)

            val engineState = DIAG_DATA_ENG_STATE.toByte(body)
            val webastoState = DIAG_DATA_WEBASTO_STATE.toByte(body)
            val engTemp = DIAG_DATA_TEMP_ENG.toByte(body)
            val engRpm = DIAG_DATA_RPM.toShort(body)
            val engStartTimeRemain = DIAG_DATA_ENG_TIME_REMAIN.toShort(body)
            @Suppress("UNUSED_VARIABLE") val engStartReason = DIAG_DATA_AUTORUN_REASON.toByte(body)
            val timestamp = DIAG_DATA_TIMESTAMP.toInt(body)

            // each webasto field falls back to its default when it can't be read
            val webastoTimeRemain: Short = runCatching { DIAG_DATA_WEBASTO_TIME_REMAIN.toShort(body) }.getOrElse { 0 }
            // Only a byte equal to DIAG_DATA_WEBASTO_SUPPORTED gives true; 0 and every other value
            // give false.
            val webastoPermit: Boolean =
                runCatching { DIAG_DATA_WEBASTO_PERMIT.toByte(body) == DIAG_DATA_WEBASTO_SUPPORTED }.getOrElse { false }

            // The 32-bit timestamp is widened to Long. engStartReason is passed on even though it
            // is marked unused above.
            return SleEngineStatus(engineState, webastoState, engTemp, engRpm, engStartTimeRemain, engStartReason, webastoTimeRemain, webastoPermit, timestamp.toLong())

        } catch (t: Throwable) {
            SLog.e(TAG, "[decode] failed: %s", t)
            throw SleDecodingException("[EngineCodec.decode] failed: $t", t)
        }
    }
}
