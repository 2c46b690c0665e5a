/*
 * Decodes OBD error packets into SleObdErrors; each packet holds a count byte and six fixed 3-byte
 * error slots. isObdErrorsData accepts any of four type bytes from 0x25 to 0x28. decode ignores
 * which type it was given and strips that byte. It then parses all six slots through parseObdError
 * and picks an empty or populated result from the count alone. Failures are logged and rethrown as
 * SleDecodingException.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.codec.exception.SleDecodingSuccessException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.SleObdError
import ru.gardavex.ble.sle.model.SleObdErrors
import ru.gardavex.ble.sle.model.SleObdErrorsEmpty
import ru.gardavex.ble.sle.model.SleObdErrorsImpl
import ru.bravania.lib.log.SLog

@Suppress("MayBeConstant", "PrivatePropertyName", "MemberVisibilityCanBePrivate", "ObjectPropertyName")
private const val TAG = "ObdErrorsCodec"

@Suppress("unused")
object ObdErrorsCodec {

    private const val IDX_TYPE = 0
    private const val TYPE_OBD_ERROR_0_5 :Byte = 0x25
    private const val TYPE_OBD_ERROR_6_11 :Byte = 0x26
    private const val TYPE_OBD_ERROR_12_17 :Byte = 0x27 // 39
    private const val TYPE_OBD_ERROR_18_23 :Byte = 0x28 // 40


    /**
     * Offsets are into the body after the type byte. The last slot ends at body offset 19, so a
     * packet needs at least 20 bytes.
     */
    private val DIAG_DATA_OBD_ERR_CNT = Data(0, 1)
    private val DIAG_DATA_OBD_ERR_0 = Data(1, 3)
    private val DIAG_DATA_OBD_ERR_1 = Data(4, 3)
    private val DIAG_DATA_OBD_ERR_2 = Data(7, 3)
    private val DIAG_DATA_OBD_ERR_3 = Data(10, 3)
    private val DIAG_DATA_OBD_ERR_4 = Data(13, 3)
    private val DIAG_DATA_OBD_ERR_5 = Data(16, 3)

    private const val EMPTY_ERRORS = 0

    fun isObdErrorsData(data: ByteArray?): Boolean =
        (data != null) && data.isNotEmpty() &&
                (
                        data[IDX_TYPE] == TYPE_OBD_ERROR_0_5 ||
                                data[IDX_TYPE] == TYPE_OBD_ERROR_6_11 ||
                                data[IDX_TYPE] == TYPE_OBD_ERROR_12_17||
                                data[IDX_TYPE] == TYPE_OBD_ERROR_18_23
                        )

    fun decode(data: ByteArray): SleObdErrors {
        try {
            val body = data.copyOfRange(1, data.size)

            val cnt = DIAG_DATA_OBD_ERR_CNT.toByte(body)
            // All six slots are parsed whatever the count says. A short body therefore fails even
            // when cnt is 0, and the list always has six entries.
            val errors = listOf(
                parseObdError(DIAG_DATA_OBD_ERR_0,body),
                parseObdError(DIAG_DATA_OBD_ERR_1,body),
                parseObdError(DIAG_DATA_OBD_ERR_2,body),
                parseObdError(DIAG_DATA_OBD_ERR_3,body),
                parseObdError(DIAG_DATA_OBD_ERR_4,body),
                parseObdError(DIAG_DATA_OBD_ERR_5,body),
             )
            // Sent on every successful parse, before the empty check.
            SLog.report(SleDecodingSuccessException("[ObdErrorsCodec.decode] obdErrors[${cnt}]: $errors"))
            // Any nonzero count, even one below six, yields SleObdErrorsImpl holding all six
            // parsed entries.
            return if(cnt == EMPTY_ERRORS.toByte()){
                SleObdErrorsEmpty.also { SLog.v(TAG, "[decode] success: %s", it) }
            }else{
                SleObdErrorsImpl(errors).also { SLog.v(TAG, "[decode] success: %s", it) }
            }
        } catch (t: Throwable) {
            SLog.e(TAG, "[decode] failed: %s", t)
            throw SleDecodingException("[ObdErrorsCodec.decode] failed: $t", t)
        }
    }

    private fun parseObdError(field: Data, body: ByteArray) : SleObdError {
        // copyOfRange throws IndexOutOfBoundsException when the slot runs past the body; decode
        // then wraps that exception.
        val data = body.copyOfRange(field.offset, field.offset + field.length)
        // Packs three bytes big-endian into a 24-bit value, masking each byte to stop sign
        // extension. For example, 0x01 0x23 0x45 gives 0x012345, which is split into 0x01 and
        // 0x2345.
        val code = (data[0].toInt().and(0xFF).shl(16)).or(data[1].toInt().and(0xFF).shl(8)).or(data[2].toInt().and(0xFF))
        return SleObdError(
            code.shr(16).and(0xFF),
            code.and(0xFFFF)
        )
    }
}
