/*
 * Decodes a device-state packet with type byte 0x2A into SleDeviceState. The state holds the reed
 * sensor and perimeter bytes, eight reed flag bits, a timestamp and videoRegTimer. The type byte
 * is stripped, and the fields are read from the body through the Data ranges at the bottom. The
 * first three body bytes are required, and any failure reading them is rethrown as
 * SleDecodingException. Timestamp and timer fall back to 0 when their bytes are absent.
 */
package ru.gardavex.ble.sle.codec

import java.util.BitSet
import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.ReedFlags
import ru.gardavex.ble.sle.model.SleDeviceState
import ru.bravania.lib.log.SLog

internal object CurState2Codec {

    private const val TAG = "CurState2Codec"
    private const val TYPE_CUR_STATE: Byte = 0x2A

    /**
     * Null or empty input gives false; the length is not checked here.
     */
    fun isCurState2(data: ByteArray?) = data?.isNotEmpty() == true && data[IDX_TYPE] == TYPE_CUR_STATE

    fun decode(packet: DataPacket): SleDeviceState = decode(data = packet.data)

    fun decode(data: ByteArray): SleDeviceState = try {
        val type = data[IDX_TYPE]
        val body = data.copyOfRange(IDX_TYPE + 1, data.size)
        // Sensor and perimeter bytes are passed on raw, not split into bits the way CurStateCodec
        // does it.
        val sensors: Byte = DIAG_DATA_SENSORS_2.toByte(body = body)
        val perim: Byte = DIAG_DATA_PERIM_2.toByte(body = body)
        // The flag byte sits at body index 2, so a packet needs at least four bytes to decode.
        val flag: ReedFlags = parseFlag(flag = DIAG_DATA_REED_FLAGS.toBitSet(body = body))
        val time = runCatching { DIAG_DATA_TIMESTAMP.toInt(body = body) }.getOrNull() ?: 0
        // The timer sits at body bytes 7 and 8, so any packet shorter than ten bytes still
        // decodes, with a timer of 0.
        val videoRegTimeRemain: Short = runCatching { DIAG_DATA_VIDEO_REG_TIME_REMAIN.toShort(body) }.getOrNull() ?: 0
        SleDeviceState(reedSensor = sensors,
                       reedPerim = perim,
                       reedFlags = flag,
                       timestamp = time.toLong(),
                       videoRegTimer = videoRegTimeRemain)
    } catch (t: Throwable) {
        SLog.e(TAG, "[decode] failed: %s", t)
        throw SleDecodingException(message = "[CurState2Codec.decode] failed", cause = t)
    }

    /**
     * Each ReedFlags field reads one BitSet index of the flag byte, and unset indexes read as
     * false. Note that restored is index 2 and broken-in-arm is index 3, whatever order the
     * constants are declared in.
     */
    private fun parseFlag(flag: BitSet) = ReedFlags(isOnline = flag[DIAG_REED_FLAGS_BIT_REED],
                                                    isBroken = flag[DIAG_REED_FLAGS_BIT_REED_BROKEN],
                                                    isRestored = flag[DIAG_REED_FLAGS_BIT_REED_RESTORED],
                                                    isBrokenInArm = flag[DIAG_REED_FLAGS_BIT_REED_BROKEN_IN_ARM],
                                                    isMoveBroken = flag[DIAG_REED_FLAGS_BIT_REED_MOVE_BROKEN],
                                                    isMoveRestored = flag[DIAG_REED_FLAGS_BIT_REED_MOVE_RESTORED],
                                                    isMoveBrokenInArm = flag[DIAG_REED_FLAGS_BIT_REED_MOVE_BROKEN_IN_ARM],
                                                    isLostInArm = flag[DIAG_REED_FLAGS_BIT_REED_LOST_IN_ARM])

    //used only for sensors
    private const val DIAG_DATA_SENSORS_2_BIT_REED = 0x00
    private const val DIAG_DATA_SENSORS_2_BIT_REED_MOVE = 0x00

    private const val DIAG_REED_FLAGS_BIT_REED = 0x00
    private const val DIAG_REED_FLAGS_BIT_REED_BROKEN = 0x01
    private const val DIAG_REED_FLAGS_BIT_REED_BROKEN_IN_ARM = 0x03
    private const val DIAG_REED_FLAGS_BIT_REED_RESTORED = 0x02
    private const val DIAG_REED_FLAGS_BIT_REED_MOVE_BROKEN = 0x04
    private const val DIAG_REED_FLAGS_BIT_REED_MOVE_RESTORED = 0x05
    private const val DIAG_REED_FLAGS_BIT_REED_MOVE_BROKEN_IN_ARM = 0x06
    private const val DIAG_REED_FLAGS_BIT_REED_LOST_IN_ARM = 0x07

    private const val IDX_TYPE: Int = 0

    //OFFSETS FOR DIAG DATA
    //sensors
    private val DIAG_DATA_SENSORS_2: Data = Data(offset = 0, length = 1)
    //perim
    private val DIAG_DATA_PERIM_2: Data = Data(offset = 1, length = 1)
    //flags
    private val DIAG_DATA_REED_FLAGS: Data = Data(offset = 2, length = 1)
    //timestamp
    private val DIAG_DATA_TIMESTAMP: Data = Data(offset = 3, length = 4)
    //video reg time remain
    private val DIAG_DATA_VIDEO_REG_TIME_REMAIN: Data = Data(offset = 7, length = 2)
}
