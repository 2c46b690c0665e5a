/*
 * Decodes the main device-status packet, type byte 0x20, into SleDeviceStatus. After the type byte
 * is stripped, bit-field bytes become BitSets, which the parse helpers map onto Sensors, Perim,
 * Flag and ExtDevicesState. Guard, engine and webasto states stay raw bytes. The same Sensors and
 * Perim mappings serve both the live and the broken bytes, so one bit layout covers both. Every
 * field up to and including the timestamp is required, and any failure is rethrown as
 * SleDecodingException; only the external-devices byte is optional and falls back to
 * ExtDevicesEmpty.
 */
package ru.gardavex.ble.sle.codec

import java.util.BitSet
import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.ExtDevices
import ru.gardavex.ble.sle.model.ExtDevicesEmpty
import ru.gardavex.ble.sle.model.ExtDevicesState
import ru.gardavex.ble.sle.model.Flag
import ru.gardavex.ble.sle.model.Perim
import ru.gardavex.ble.sle.model.Sensors
import ru.gardavex.ble.sle.model.SleDeviceStatus
import ru.bravania.lib.log.SLog

internal object CurStateCodec {

    private const val TAG = "CurStateCodec"
    /**
     * CarDataCodec and CurState2Codec test for 0x24 and 0x2A, so the three type checks never
     * accept the same packet.
     */
    private const val TYPE_CUR_STATE: Byte = 0x20

    /**
     * Null or empty input gives false, and only the first byte is inspected, so a packet with the
     * right type but a short body passes here and fails in decode.
     */
    fun isCurState(data: ByteArray?) = data?.isNotEmpty() == true && data[IDX_TYPE] == TYPE_CUR_STATE

    fun decode(packet: DataPacket): SleDeviceStatus = decode(data = packet.data)

    /**
     * The timestamp is the last required field and ends at body index 13, so a packet needs at
     * least fifteen bytes; with sixteen, the external-devices byte is read too.
     */
    fun decode(data: ByteArray): SleDeviceStatus = try {
        val type = data[IDX_TYPE]
        // Copying off the type byte makes every Data offset below relative to the byte after it.
        val body = data.copyOfRange(IDX_TYPE + 1, data.size)
        val sensors: Sensors = parseSensors(sensors = DIAG_DATA_SENSORS.toBitSet(body = body))
        val perim: Perim = parsePerim(perim = DIAG_DATA_PERIM.toBitSet(body = body))
        // The flag field spans three bytes, which gives the indexes 0x00 to 0x17 used by
        // parseFlag.
        val flag: Flag = parseFlag(flag = DIAG_DATA_FLAG.toBitSet(body = body))
        // Guard, engine and webasto states are single bytes passed through without interpretation.
        val guardState: Byte = DIAG_DATA_GUARD_STATE.toByte(body = body)
        val engState: Byte = DIAG_DATA_ENG_STATE.toByte(body = body)
        val webastoState: Byte = DIAG_DATA_WEBASTO_STATE.toByte(body = body)
        // The broken bytes reuse parseSensors and parsePerim, so index n names the same sensor or
        // zone in both the live and the broken data.
        val brokenSensors: Sensors =
            parseSensors(sensors = DIAG_DATA_BROKEN_SENSORS.toBitSet(body = body))
        val brokenPerim: Perim =
            parsePerim(perim = DIAG_DATA_BROKEN_PERIM.toBitSet(body = body))
        // Unlike the other state codecs, a missing timestamp here is not defaulted to 0; it fails
        // the whole decode.
        val time: Int = DIAG_DATA_TIMESTAMP.toInt(body = body)
        // Body byte 14 is optional, so a fifteen-byte packet decodes with ExtDevicesEmpty instead
        // of failing.
        val extDevicesState: ExtDevices =
            runCatching { parseExtDevicesState(DIAG_DATA_VIDEO_REG_STATE.toBitSet(body)) }.getOrNull() ?:
                    ExtDevicesEmpty
        SleDeviceStatus(sensors = sensors,
                        perim = perim,
                        flag = flag,
                        guardState = guardState,
                        engineState = engState,
                        webastoState = webastoState,
                        brokenSensors = brokenSensors,
                        brokenPerim = brokenPerim,
                        extDevicesState = extDevicesState,
                        timestamp = time.toLong())
    } catch (t: Throwable) {
        // Every Throwable, index errors from a short body included, is logged and rethrown with
        // the original as cause, so callers only ever see SleDecodingException.
        SLog.e(TAG, "[decode] failed: %s", t)
        throw SleDecodingException(message = "[CurStateCodec.decode] failed", cause = t)
    }

    /**
     * Indexes 0 to 6 map to the seven Sensors fields, and index 7 is never read; for example, a
     * BitSet with indexes 0 and 2 set gives isShockLow and isTilt true and the rest false.
     */
    private fun parseSensors(sensors: BitSet) = Sensors(isShockLow = sensors[DIAG_SENSOR_BIT_SHOCK_LOW],
                                                        isShockHigh = sensors[DIAG_SENSOR_BIT_SHOCK_HIGH],
                                                        isTilt = sensors[DIAG_SENSOR_BIT_TILT],
                                                        isMove = sensors[DIAG_SENSOR_BIT_MOVE],
                                                        isAux1 = sensors[DIAG_SENSOR_BIT_AUX_1],
                                                        isAux2 = sensors[DIAG_SENSOR_BIT_AUX_2],
                                                        isCap = sensors[DIAG_SENSOR_BIT_CAP_SENSOR])

    /**
     * Indexes 0 to 6 map to the seven Perim fields, and index 7 is ignored; for example, a BitSet
     * with indexes 1 and 5 set gives isDoors and isIgn true.
     */
    private fun parsePerim(perim: BitSet) = Perim(isPedalBrake = perim[DIAG_PERIM_BIT_BRAKE_PEDAL],
                                                  isDoors = perim[DIAG_PERIM_BIT_DOORS],
                                                  isHandBrake = perim[DIAG_PERIM_BIT_HAND_BRAKE],
                                                  isGearboxP = perim[DIAG_PERIM_BIT_GEARBOX_P],
                                                  isHood = perim[DIAG_PERIM_BIT_HOOD],
                                                  isIgn = perim[DIAG_PERIM_BIT_IGN],
                                                  isTrunk = perim[DIAG_PERIM_BIT_TRUNK])

    /**
     * Only indexes 0 to 5 are mapped, as enabled/activated pairs for the DVR, the hood lock and
     * the second hood lock; indexes 6 and 7 are never read.
     */
    private fun parseExtDevicesState(perim: BitSet) =
        ExtDevicesState(isDvrEnabled = perim[DIAG_EXT_DEVICES_BIT_DVR_ENABLED],
                        isDvrActivated = perim[DIAG_EXT_DEVICES_BIT_DVR_ACTIVATED],
                        isHoodLockEnabled = perim[DIAG_EXT_DEVICES_BIT_HOOD_LOCK_ENABLED],
                        isHoodLockActivated = perim[DIAG_EXT_DEVICES_BIT_HOOD_LOCK_ACTIVATED],
                        is2ndHoodLockEnabled = perim[DIAG_EXT_DEVICES_BIT_2ND_HOOD_LOCK_ENABLED],
                        is2ndHoodLockActivated = perim[DIAG_EXT_DEVICES_BIT_2ND_HOOD_LOCK_ACTIVATED])

    /**
     * Maps 23 of the 24 flag indexes from 0x00 to 0x17; index 0x14 has no field and is never read.
     */
    private fun parseFlag(flag: BitSet) = Flag(isEngRunning = flag[DIAG_FLAG_BIT_ENG_RUNNING],
                                               isEngBlocked = flag[DIAG_FLAG_BIT_ENG_BLOCKED],
                                               isMovingAllowed = flag[DIAG_FLAG_BIT_MOVING_ALLOWED],
                                               isAntiHijack = flag[DIAG_FLAG_BIT_ANTI_HIJACK],
                                               isAntiHijackTag = flag[DIAG_FLAG_BIT_ANTI_HIJACK_TAG],
                                               isTag = flag[DIAG_FLAG_BIT_TAG],
                                               isNeutral = flag[DIAG_FLAG_BIT_NEUTRAL],
                                               isTtRunnning = flag[DIAG_FLAG_BIT_TT_RUNNING],
                                               isLock = flag[DIAG_FLAG_BIT_LOCK],
                                               isLowVbat = flag[DIAG_FLAG_BIT_LOW_VBAT],
                                               isGpsCoordPresent = flag[DIAG_FLAG_BIT_GPS_COORD_PRESENT],
                                               isLowSimBalance = flag[DIAG_FLAG_BIT_LOW_SIM_BALANCE],
                                               isIgnSupp = flag[DIAG_FLAG_BIT_IGN_SUPP],
                                               isGsmLink = flag[DIAG_FLAG_BIT_GSM_LINK],
                                               isGsmRoaming = flag[DIAG_FLAG_BIT_GSM_ROAMING],
                                               isUsbConnected = flag[DIAG_FLAG_BIT_USB_CONNECTED],
                                               isStayHome = flag[DIAG_FLAG_BIT_STAY_HOME],
                                               isBleEn = flag[DIAG_FLAG_BIT_BLE_EN],
                                               isHandsFree = flag[DIAG_FLAG_BIT_HANDS_FREE],
                                               isAntiHijackByTagEnabled = flag[DIAG_FLAG_BIT_ANTI_HIJACK_TAG_EN],
                                               isTagLowBattery = flag[DIAG_FLAG_BIT_TAG_LOW_BATTERY],
                                               isRelayOnline = flag[DIAG_FLAG_BIT_RELAY],
                                               isLightsEnabled = flag[DIAG_FLAG_BIT_LIGHTS])

    //used only for sensors
    private const val DIAG_SENSOR_BIT_SHOCK_LOW = 0x00
    /**
     * Sensor indexes, shared by the live and the broken sensor BitSets.
     */
    private const val DIAG_SENSOR_BIT_SHOCK_HIGH = 0x01
    private const val DIAG_SENSOR_BIT_TILT = 0x02
    private const val DIAG_SENSOR_BIT_MOVE = 0x03
    private const val DIAG_SENSOR_BIT_AUX_1 = 0x04
    private const val DIAG_SENSOR_BIT_AUX_2 = 0x05
    private const val DIAG_SENSOR_BIT_CAP_SENSOR = 0x06

    //used only for perim
    private const val DIAG_PERIM_BIT_BRAKE_PEDAL = 0x00
    /**
     * Perimeter indexes, shared by the live and the broken perimeter BitSets.
     */
    private const val DIAG_PERIM_BIT_DOORS = 0x01
    private const val DIAG_PERIM_BIT_HAND_BRAKE = 0x02
    private const val DIAG_PERIM_BIT_GEARBOX_P = 0x03
    private const val DIAG_PERIM_BIT_HOOD = 0x04
    private const val DIAG_PERIM_BIT_IGN = 0x05
    private const val DIAG_PERIM_BIT_TRUNK = 0x06

    //used only for ext devices
    private const val DIAG_EXT_DEVICES_BIT_DVR_ENABLED = 0x00
    /**
     * External-device indexes, arranged as enabled/activated pairs.
     */
    private const val DIAG_EXT_DEVICES_BIT_DVR_ACTIVATED = 0x01
    private const val DIAG_EXT_DEVICES_BIT_HOOD_LOCK_ENABLED = 0x02
    private const val DIAG_EXT_DEVICES_BIT_HOOD_LOCK_ACTIVATED = 0x03
    private const val DIAG_EXT_DEVICES_BIT_2ND_HOOD_LOCK_ENABLED = 0x04
    private const val DIAG_EXT_DEVICES_BIT_2ND_HOOD_LOCK_ACTIVATED = 0x05

    //used only flag
    private const val DIAG_FLAG_BIT_ENG_RUNNING = 0x00
    /**
     * Flag indexes run without a gap up to 0x13.
     */
    private const val DIAG_FLAG_BIT_ENG_BLOCKED = 0x01
    private const val DIAG_FLAG_BIT_MOVING_ALLOWED = 0x02
    private const val DIAG_FLAG_BIT_ANTI_HIJACK = 0x03
    private const val DIAG_FLAG_BIT_ANTI_HIJACK_TAG = 0x04
    private const val DIAG_FLAG_BIT_TAG = 0x05
    private const val DIAG_FLAG_BIT_NEUTRAL = 0x06
    private const val DIAG_FLAG_BIT_TT_RUNNING = 0x07
    private const val DIAG_FLAG_BIT_LOCK = 0x08
    private const val DIAG_FLAG_BIT_LOW_VBAT = 0x09
    private const val DIAG_FLAG_BIT_GPS_COORD_PRESENT = 0x0A
    private const val DIAG_FLAG_BIT_LOW_SIM_BALANCE = 0x0B
    private const val DIAG_FLAG_BIT_IGN_SUPP = 0x0C
    private const val DIAG_FLAG_BIT_GSM_LINK = 0x0D
    private const val DIAG_FLAG_BIT_GSM_ROAMING = 0x0E
    private const val DIAG_FLAG_BIT_USB_CONNECTED = 0x0F
    private const val DIAG_FLAG_BIT_STAY_HOME = 0x10
    private const val DIAG_FLAG_BIT_BLE_EN = 0x11
    private const val DIAG_FLAG_BIT_HANDS_FREE = 0x12
    private const val DIAG_FLAG_BIT_ANTI_HIJACK_TAG_EN = 0x13
    /**
     * Index 0x14 is skipped, so these three take the top of the 24-bit range.
     */
    private const val DIAG_FLAG_BIT_TAG_LOW_BATTERY = 0x15
    private const val DIAG_FLAG_BIT_RELAY = 0x16
    private const val DIAG_FLAG_BIT_LIGHTS = 0x17

    /**
     * Index of the type byte; the body offsets below start at the next byte.
     */
    private const val IDX_TYPE: Int = 0

    //OFFSETS FOR DIAG DATA
    //sensors
    private val DIAG_DATA_SENSORS: Data = Data(offset = 0, length = 1)
    //perim
    private val DIAG_DATA_PERIM: Data = Data(offset = 1, length = 1)
    //flags
    private val DIAG_DATA_FLAG: Data = Data(offset = 2, length = 3)
    //guard state
    private val DIAG_DATA_GUARD_STATE: Data = Data(offset = 5, length = 1)
    //eng state
    private val DIAG_DATA_ENG_STATE: Data = Data(offset = 6, length = 1)
    //webasto state
    private val DIAG_DATA_WEBASTO_STATE: Data = Data(offset = 7, length = 1)
    //broken sensors
    private val DIAG_DATA_BROKEN_SENSORS: Data = Data(offset = 8, length = 1)
    //broken perim
    private val DIAG_DATA_BROKEN_PERIM: Data = Data(offset = 9, length = 1)
    //timestamp
    private val DIAG_DATA_TIMESTAMP: Data = Data(offset = 10, length = 4)
    //video reg state
    private val DIAG_DATA_VIDEO_REG_STATE: Data = Data(offset = 14, length = 1)
}
