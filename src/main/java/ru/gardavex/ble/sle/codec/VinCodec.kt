/*
 * Decodes a VIN packet: byte 0 is the type, byte 1 a validity flag and bytes 2–18 the 17 ASCII VIN
 * characters. A VIN that passes isVinValid becomes SleVinImpl. Otherwise SleVinEmpty is returned
 * and an SleInvalidVinException is reported rather than thrown. Failures in the packet's structure
 * are logged and rethrown as SleDecodingException.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.codec.exception.SleInvalidVinException
import ru.gardavex.ble.sle.model.SleVin
import ru.gardavex.ble.sle.model.SleVinEmpty
import ru.gardavex.ble.sle.model.SleVinImpl
import ru.bravania.lib.log.SLog

private const val TAG = "VinCodec"
private const val IDX_TYPE = 0
private const val TYPE_VIN: Byte = 0x29
private const val VIN_VALID: Byte = 0x01
/**
 * Because matches() needs the whole string to fit, a VIN must be either 17 capitals or digits, or
 * 3–5 of them, a dash and at least 5 digits.
 */
private const val VIN_NUMBER_PATTERN = "^[A-Z0-9]{17}|[A-Z0-9]{3,5}-[0-9]{5,}\$"
private const val VIN_START_INDEX: Int = 1
private const val VIN_END_INDEX: Int = 18

object VinCodec {
    private val vinRegex = Regex(VIN_NUMBER_PATTERN)

    fun isVinData(data: ByteArray?): Boolean = data?.let { it.isNotEmpty() && it[IDX_TYPE] == TYPE_VIN } ?: false

    @Throws(SleDecodingException::class)
    fun decode(data: ByteArray?): SleVin {
        try {
            SLog.v(TAG, "[decode] data: %s", data)
            if (data == null) throw SleDecodingException("[decode] data must not be null")
            // The type byte is not checked here. Body index 0 is the flag, so VIN_START_INDEX is
            // reused to skip past it.
            val body = data.copyOfRange(VIN_START_INDEX, data.size)
            val vinFlag = body.first()
            // This needs a packet of at least 19 bytes. Shorter input throws here or at first()
            // and is wrapped below. The string is always exactly 17 characters.
            val vinBytes = body.copyOfRange(VIN_START_INDEX, VIN_END_INDEX)
            val vinStr = String(vinBytes, Charsets.US_ASCII)
            if (isVinValid(vinFlag, vinStr)) {
                val vin = SleVinImpl(vinStr)
                SLog.v(TAG, "[decode] success: %s", vin)
                return vin
            } else {
                val vin = SleVinEmpty
                SLog.report(SleInvalidVinException("VinCodec.decode($vinStr)"))
                return vin
            }
        } catch (e: Throwable) {
            SLog.e(TAG, "[decode] failed: %s", e)
            // This also wraps the null-data exception thrown inside the try.
            throw SleDecodingException("[VinCodec.decode] failed", e)
        }
    }

    /**
     * Rejects an unset flag, a regex mismatch or a VIN made only of '0' characters. For example,
     * seventeen '0' bytes pass the regex but fail the last test.
     */
    private fun isVinValid(vinExists: Byte, vin: String): Boolean {
        var allZero = true
        for (c in vin) {
            if (c != '0') allZero = false
        }
        return (vinExists == VIN_VALID)
                && (vin.isNotEmpty())
                && (vin.matches(vinRegex))
                && (!allZero)
    }
}
