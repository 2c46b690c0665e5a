/*
 * Decodes car status packets into device status models. The packet-level decode first checks the
 * two nibbles of the parameter to make sure the status fits in a single packet. It then passes the
 * body to the body-level decode, which reads one flag per status field by bit number. Any failure
 * while reading bits is rethrown as WintecDecodingStatusException, so callers see one exception
 * type for bad status data.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

import ru.bravania.lib.ble.wintec.model.WintecDeviceStatus
import ru.bravania.lib.ble.wintec.model.WintecDeviceStatusImpl
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingStatusException
import ru.bravania.lib.ble.wintec.protocol.model.Body
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusResponse
import ru.bravania.lib.log.SLog

internal class WintecDeviceStatusCodecImpl {

    /**
     * Decodes [WintecPacket] into [WintecStatusResponse].
     *
     * @throws WintecDecodingStatusException In case decoding has failed
     */
    fun decode(packet: WintecPacket): WintecStatusResponse = packet.run {
        // Low nibble and high nibble of the parameter describe the packet sequence
        val totalNumPackets = (parameter.toInt() and FLAG_15).toByte()
        // The right shift keeps only the high nibble after masking, even for negative bytes. For
        // example, parameter -16 (0xF0) gives numPacket 15 and totalNumPackets 0.
        val numPacket = ((parameter.toInt() shr BIT_4) and FLAG_15).toByte()
        // Both nibbles must equal 1, so only parameter 0x11 (17) passes. For example, 0x12 means
        // two packets in total and 0x21 means packet 2 of 1, and both are rejected.
        if (totalNumPackets != FIRST_PACKET.toByte() || totalNumPackets != numPacket) {
            SLog.w(TAG, "Composite status is not supported")
            throw WintecDecodingStatusException("Composite status is not supported")
        }
        // The body is cast to Body and passed to the Body overload below. The cast sits outside
        // that overload's try, so a failed cast is not wrapped.
        WintecStatusResponse(packet.id, decode(body as Body))
    }

    /**
     * Decodes [Body] into [WintecDeviceStatusImpl].
     *
     * @throws WintecDecodingStatusException In case decoding has failed
     */
    fun decode(body: Body): WintecDeviceStatus = try {
        // Each field reads one bit, numbered by the FLAG constants below. For example, FLAG_TRUNK
        // 9 is BYTE_1 plus BIT_1.
        body.run {
            WintecDeviceStatusImpl(
                ign = getBit(FLAG_IGN),
                trunk = getBit(FLAG_TRUNK),
                hood = getBit(FLAG_HOOD),
                door = getBit(FLAG_DOOR),
                tiltBypass = getBit(FLAG_TILT_BYPASS),
                addBypass = getBit(FLAG_ADD_BYPASS),
                shockBypass = getBit(FLAG_SHK_BYPASS),
                hijack = getBit(FLAG_HIJACK),
                hBrake = getBit(FLAG_H_BRAKE),
                pBrake = getBit(FLAG_P_BRAKE),
                alarm = getBit(FLAG_ALARM),
                valet = getBit(FLAG_VALET),
                rStart = getBit(FLAG_REMOTE_START),
                arm = getBit(FLAG_ARM),
                running = getBit(FLAG_RUNNING),
                sksH = getBit(FLAG_SKS_H),
                sksL = getBit(FLAG_SKS_L),
                tilt = getBit(FLAG_TILT)
            )
        }
    } catch (e: Throwable) {
        // Keeps the original error as the cause, including failures from reading bits past the end
        // of the body.
        throw WintecDecodingStatusException(e)
    }
}

private const val TAG = "W5StatusCodecImpl"

// Bits within a byte
private const val BIT_0 = 0
private const val BIT_1 = 1
private const val BIT_2 = 2
private const val BIT_3 = 3
private const val BIT_4 = 4
private const val BIT_5 = 5
private const val BIT_6 = 6
private const val BIT_7 = 7

// Bytes
private const val BYTE_0 = 0
/**
 * Bit offset of each byte index, which is the index times 8. The FLAG numbers below are BYTE_n
 * plus BIT_n.
 */
private const val BYTE_1 = 8
private const val BYTE_2 = 16
private const val BYTE_3 = 24
private const val BYTE_4 = 32

// Status flags
private const val FLAG_IGN = 8
/**
 * The byte 1 flags use bits 8 to 14; bit 15 has no flag.
 */
private const val FLAG_TRUNK = 9
private const val FLAG_HOOD = 10
private const val FLAG_DOOR = 11
private const val FLAG_TILT_BYPASS = 12
private const val FLAG_ADD_BYPASS = 13
private const val FLAG_SHK_BYPASS = 14
/**
 * Flags 16 to 23 fill byte 2 completely.
 */
private const val FLAG_HIJACK = 16
private const val FLAG_H_BRAKE = 17
private const val FLAG_P_BRAKE = 18
private const val FLAG_ALARM = 19
private const val FLAG_VALET = 20
private const val FLAG_REMOTE_START = 21
private const val FLAG_ARM = 22
private const val FLAG_RUNNING = 23

/**
 * These eight flags occupy byte 0, bits 0 to 7.
 */
private const val FLAG_CH1_M31 = 0
private const val FLAG_CH2_M31 = 1
private const val FLAG_CH3_M31 = 2
private const val FLAG_CH4_M31 = 3
private const val FLAG_CH1_MAIN = 4
private const val FLAG_CH2_MAIN = 5
private const val FLAG_CH3_MAIN = 6
private const val FLAG_CH4_MAIN = 7

/**
 * GSM starts at BYTE_3 and GPS at BYTE_3 plus BIT_4.
 */
private const val FLAG_GSM_STRENGTH = 24
private const val FLAG_GPS_STRENGTH = 28

/**
 * These flags use bits 0 to 3 of byte 4, so the body needs at least five bytes to decode.
 */
private const val FLAG_SKS_H = 32
private const val FLAG_SKS_L = 33
private const val FLAG_TILT = 34
private const val FLAG_WEBASTO = 35

// Packet state
private const val FLAG_15 = 15
/**
 * FLAG_15 masks one nibble, and FIRST_PACKET is the only value accepted for both the packet count
 * and the packet index.
 */
private const val FIRST_PACKET = 1
