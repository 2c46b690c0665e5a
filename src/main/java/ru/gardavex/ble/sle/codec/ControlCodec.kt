/*
 * Turns a raw command response into an SleControl, which is either an SleControlResponse wrapping
 * the bytes or an SleControlError carrying an exception. Packets that SSLPCodec.isSSLP accepts are
 * handed to SSLPCodec.decodeControl. Other packets must be exactly three bytes of command, state
 * and event, and state 0 means success. Failures, null input included, are logged, reported as
 * SleDecodingException and returned as SleControlError rather than thrown.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.exception.SleCmdFailedException
import ru.gardavex.ble.sle.exception.SleCmdUnexpectedException
import ru.gardavex.ble.sle.exception.SleCmdWrongResponseLenException
import ru.gardavex.ble.sle.model.SleControl
import ru.gardavex.ble.sle.model.SleControlError
import ru.gardavex.ble.sle.model.SleControlResponse
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.kotlin.toHexString

internal object ControlCodec {

    private const val TAG = "ControlCodec"

    private const val INDEX_CMD = 0
    private const val RESPONSE_SIZE = 3
    private const val INDEX_CMD_STATE = 1
    private const val INDEX_EVENT = 2

    fun decode(data: ByteArray?): SleControl = try {
        SLog.v(TAG, "[decode] data: %s", data)
        val decodedResponse: SleControl? = data?.let {
            // These reads come before any size check, so an array shorter than three bytes throws
            // here and ends up in the catch block.
            val cmd = data[INDEX_CMD]
            val cmdState = data[INDEX_CMD_STATE]
            val event = data[INDEX_EVENT]
            when {
                SSLPCodec.isSSLP(data = data)  -> SSLPCodec.decodeControl(data)
                data.size != RESPONSE_SIZE     -> SleControlError(
                    error = SleCmdWrongResponseLenException(errorMessage = "Wrong response len: ${data.toHexString()}"))
                data[INDEX_CMD] != cmd         -> SleControlError(error = SleCmdUnexpectedException(
                    errorMessage = "Expected cmd: ${data[INDEX_CMD].toInt()}, but was cmd: ${cmd.toInt()}"))
                // Any nonzero state counts as a device-side failure, and both the state and event
                // codes travel inside the exception.
                cmdState != 0x00.toByte()      -> SleControlError(error = SleCmdFailedException(
                    errorCode = cmdState, eventCode = event))
                else                           -> SleControlResponse(data = data)
            }
        }
        // Null input reaches this throw, and the catch below turns it into an error result.
        decodedResponse ?: throw SleDecodingException(message = "[decode] data must not be null")
    } catch (t: Throwable) {
        SLog.e(TAG, "[decode] failed: %s", t)
        if (t is SleDecodingException) {
            SLog.report(t)
        } else {
            SLog.report(SleDecodingException(t))
        }
        SleControlError(error = t)
    }
}
