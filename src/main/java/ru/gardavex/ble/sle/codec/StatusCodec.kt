/*
 * Routes a raw status packet to the first codec whose type check accepts it and returns that
 * codec's model. The checks run in a fixed order, so if two of them accept the same bytes, the
 * earlier one wins. Null input, an unknown type or any codec failure is logged and reported, then
 * returned as SleError instead of being thrown.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.SleError
import ru.gardavex.ble.sle.model.SleModel
import ru.gardavex.ble.sle.model.SleStatus
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.kotlin.toHexString

private const val TAG = "StatusCodec"
private const val IDX_TYPE = 0

object StatusCodec {

    @Suppress("LongMethod")
    fun decode(data: ByteArray?): SleModel {
        return try {
            SLog.v(TAG, "[decode] data: %s", data)
            data?.let {
                // If no check accepts the bytes, the else branch reads byte 0 only to build its
                // message. On an empty array that read throws an index error, which the catch
                // below handles like any other failure.
                when {
                    ObdErrorsCodec.isObdErrorsData(data) -> ObdErrorsCodec.decode(data)
                    VinCodec.isVinData(data) -> VinCodec.decode(data)
                    ModeCodec.isMode(data) -> ModeCodec.decode(data)
                    CurStateCodec.isCurState(data) -> CurStateCodec.decode(data)
                    CurState2Codec.isCurState2(data) -> CurState2Codec.decode(data)
                    CarDataCodec.isCarData(data) -> CarDataCodec.decode(data)
                    EngineCodec.isCurState(data) -> EngineCodec.decode(data)
                    TelemetryCodec.isTelemetry(data) -> TelemetryCodec.decode(data)
                    SSLPCodec.isSSLP(data) -> SSLPCodec.decodeStatus(data)
                    else -> throw SleDecodingException("[decode] unexpected packet type: ${data[IDX_TYPE].toHexString("0x")}")
                }
            } ?: throw SleDecodingException("[decode] data must not be null")
        } catch (e: Throwable) {
            SLog.e(TAG, "[decode] failed: %s", e)
            // Other throwables are wrapped, so every report carries an SleDecodingException. The
            // caller gets SleError in both cases.
            when (e) {
                is SleDecodingException -> SLog.report(e)
                else -> SLog.report(SleDecodingException(e))
            }
            SleError(e)
        }
    }
}
