/*
 * Parses a telemetry packet in which byte 0 is the type and the rest is a body of fixed-width
 * little-endian fields. Each field's offset is chained from the field before it. decode checks the
 * type, drops the type byte and reads each field through bounds-checked extension helpers to build
 * SleTelemetry. Any failure is logged and rethrown as SleDecodingException.
 */
package ru.gardavex.ble.sle.codec

import java.nio.ByteBuffer
import java.nio.ByteOrder
import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.SleTelemetry
import ru.bravania.lib.log.SLog

private const val IDX_TYPE = 0
/**
 * Each field starts where the previous one ends. The two temperatures, vbat, GSM quality and acc
 * state take body bytes 0–4, RPM takes bytes 5–6, balance 7–10 and timestamp 11–14. A full body is
 * therefore 15 bytes, and a full packet 16.
 */
private val DIAG_DATA_TEMP_ENG = Data(0, Byte.SIZE_BYTES)
private val DIAG_DATA_TEMP_BOARD = Data(DIAG_DATA_TEMP_ENG.let { it.offset + it.length }, Byte.SIZE_BYTES)
private val DIAG_DATA_VBAT = Data(DIAG_DATA_TEMP_BOARD.let { it.offset + it.length }, Byte.SIZE_BYTES)
private val DIAG_DATA_GSM_QUALITY = Data(DIAG_DATA_VBAT.let { it.offset + it.length }, Byte.SIZE_BYTES)
private val DIAG_DATA_ACC_STATE = Data(DIAG_DATA_GSM_QUALITY.let { it.offset + it.length }, Byte.SIZE_BYTES)
private val DIAG_DATA_RPM = Data(DIAG_DATA_ACC_STATE.let { it.offset + it.length }, Short.SIZE_BYTES)
private val DIAG_DATA_BALANCE = Data(DIAG_DATA_RPM.let { it.offset + it.length }, Int.SIZE_BYTES)
private val DIAG_DATA_TIMESTAMP = Data(DIAG_DATA_BALANCE.let { it.offset + it.length }, Int.SIZE_BYTES)
private const val TYPE_TELEMETRY: Byte = 0x21
private const val NO_TEMPERATURE: Byte = -0x80
private const val NO_BALANCE: Int = Int.MIN_VALUE
private const val DIAG_GSM_QUALITY_NONE: Byte = 0
private const val DIAG_GSM_QUALITY_PURE: Byte = 1
private const val DIAG_GSM_QUALITY_GOOD: Byte = 2
private const val DIAG_GSM_QUALITY_EXELENT: Byte = 3

object TelemetryCodec {
    private const val TAG = "TelemetryCodec"

    /**
     * Returns false for null or empty input, so it can be probed before byte 0 is read.
     */
    fun isTelemetry(data: ByteArray?): Boolean = data?.let { it.isNotEmpty() && it[IDX_TYPE] == TYPE_TELEMETRY } ?: false

    @Throws(SleDecodingException::class)
    fun decode(packet: DataPacket): SleTelemetry = decode(packet.data)

    @Throws(SleDecodingException::class)
    fun decode(data: ByteArray): SleTelemetry {
        // The catch below also receives the IllegalStateException from the type check and from
        // every bounds check, and wraps it as the cause.
        try {
            // On an empty array this read throws an index error, which is wrapped like any other
            // failure.
            val type = data[IDX_TYPE]
            if (type != TYPE_TELEMETRY)
                throw IllegalStateException("[decode] packet has no SleTelemetry type: $type")
            // The Data offsets are relative to the body, so the type byte is removed first. For
            // example, a 16-byte packet yields a 15-byte body.
            val body = data.copyOfRange(1, data.size)
            val tempEng = body.getByte(DIAG_DATA_TEMP_ENG)
            val tempBoard = body.getByte(DIAG_DATA_TEMP_BOARD)
            val vbat = body.getByte(DIAG_DATA_VBAT)
            val gsmQuality = body.getByte(DIAG_DATA_GSM_QUALITY)
            val accState = body.getByte(DIAG_DATA_ACC_STATE)
            // The RPM is read as unsigned, so bytes FF FF give 65535, not -1.
            val rpm = body.getUnsignedShort(DIAG_DATA_RPM)
            val balance = body.getInteger(DIAG_DATA_BALANCE)
            val timestamp = body.getInteger(DIAG_DATA_TIMESTAMP)
            return SleTelemetry(tempEng, tempBoard, vbat, gsmQuality, accState, rpm, balance, timestamp.toLong())
        } catch (e: Throwable) {
            SLog.e(TAG, "[decode] failed: %s", e)
            throw SleDecodingException("[TelemetryCodec.decode] failed: $e", e)
        }
    }

    /**
     * Each getter checks bounds first, then wraps just the field's slice of the array and reads it
     * little-endian.
     */
    private fun ByteArray.getByte(data: Data): Byte {
        if (!this.contains(data))
            throw IllegalStateException("body($size) does not contain $data")
        return ByteBuffer.wrap(this, data.offset, data.length).order(ByteOrder.LITTLE_ENDIAN).get()
    }

    private fun ByteArray.getShort(data: Data): Short {
        if (!this.contains(data))
            throw IllegalStateException("body($size) does not contain $data")
        return ByteBuffer.wrap(this, data.offset, data.length).order(ByteOrder.LITTLE_ENDIAN).short
    }

    private fun ByteArray.getUnsignedShort(data: Data): Int {
        if (!this.contains(data))
            throw IllegalStateException("body($size) does not contain $data")
        // The mask keeps the low 16 bits. Example: bytes 0x10 0x27 read as the short 0x2710, which
        // is 10000.
        return ByteBuffer.wrap(this, data.offset, data.length).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xffff
    }

    private fun ByteArray.getInteger(data: Data): Int {
        if (!this.contains(data))
            throw IllegalStateException("body($size) does not contain $data")
        // Reads 4 bytes as a signed value. Example: bytes 01 00 00 00 give 1.
        return ByteBuffer.wrap(this, data.offset, data.length).order(ByteOrder.LITTLE_ENDIAN).int
    }

    // Checks that the field lies completely inside the body
    private fun ByteArray.contains(data: Data?): Boolean {
        // Returns false for a null field or one that ends past the body. Example: a 14-byte body
        // fails the timestamp check, because 11 + 4 = 15 > 14.
        return data?.let { (it.offset + it.length) <= this.size } ?: false
    }
}
