package ru.bravania.lib.ble.wintec.protocol

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec
import ru.bravania.lib.ble.wintec.protocol.model.ClientState
import ru.bravania.lib.ble.wintec.protocol.model.WintecCmdRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecTyped
import ru.bravania.lib.ble.wintec.transport.WintecTransport
import ru.bravania.lib.ble.wintec.transport.model.Field
import ru.bravania.lib.ble.wintec.transport.model.RawPacket
import ru.bravania.lib.log.SLog

private const val NAME_SLBLE = "SLBLE"
private const val TAG = "WintecClient"
private const val TIMEOUT_CONNECT = 15L
private const val TIMEOUT_DISCONNECT = 2L
private const val TIMEOUT_CMD = 10L
private const val TIMEOUT_FIRE = 2L
private const val TIMEOUT_CMD_ENGINE = 180L
private const val TIMEOUT_SEND = 2L
private const val TIMEOUT_READ = 2L
private const val WARNING_SIZE = 10

/**
 * This runs only on subscribe. A false result from write becomes onError with
 * IllegalStateException, since error() throws.
 */
private fun WintecTransport.sendPacket(raw: RawPacket): Completable =
    Completable.fromAction {
        val result = write(raw)
        if (!result) error("Transport is unable to send package: $raw")
    }

private fun WintecTransport.requestRssi(): Completable =
    Completable.fromAction {
        val result = readRssi()
        if (!result) error("Transport is unable to request Rssi")
    }

/**
 * Like sendPacket, a false result from read fails the Completable and names the field.
 */
private fun WintecTransport.request(field: Field): Completable =
    Completable.fromAction {
        val result = read(field)
        if (!result) error("Transport is unable to read $field")
    }

/**
 * Emits only when the state differs from the current value, so repeats never reach subscribers. An
 * empty subject has a null value and always accepts the first state. The subject is returned
 * either way.
 */
private fun BehaviorSubject<ClientState>.publish(state: ClientState): BehaviorSubject<ClientState> {
    val currentState = value
    return if (currentState != state) {
        onNext(state)
        SLog.i(TAG, "[publish] %s <= %s", state, currentState)
        this
    } else {
        SLog.w(TAG, "[publish] rejected (already in %s state)", state)
        this
    }
}

/**
 * Encoding is deferred to subscription. A WintecEncodingException from encode arrives as onError,
 * not as a throw.
 */
private fun WintecCodec.encodeModel(
    model: WintecTyped
): Single<WintecPacket> = Single.fromCallable { encode(model).also { SLog.d(TAG, "[encodeModel] >>> %s", it)} }

private fun WintecCodec.decodePayload(
    packet: WintecPacket
): Single<WintecTyped> = Single.fromCallable { decode(packet).also { SLog.d(TAG, "[decodePayload] <<< %s", it) } }

// Engine start/stop commands take longer to be answered.
private val WintecRequest<*>.timeout: Long
    get() =
        if (isEngineRelated) TIMEOUT_CMD_ENGINE
        else TIMEOUT_CMD

/**
 * Only a WintecCmdRequest with START_ENGINE or STOP_ENGINE counts. Other request types never get
 * TIMEOUT_CMD_ENGINE.
 */
private val WintecRequest<*>.isEngineRelated: Boolean
    get() =
        this is WintecCmdRequest &&
                (this.cmd == WintecCmd.START_ENGINE || this.cmd == WintecCmd.STOP_ENGINE)

/** Accepts only responses to [request]; any other response is reported to [missed]. */
private fun <T : WintecResponse> matches(
    request: WintecRequest<T>,
    missed: (WintecResponse) -> Unit,
): Predicate<WintecResponse> =
    Predicate {
        // Responses are paired with the request by id alone. Every non-matching response goes to
        // missed before being filtered out.
        val matched = it.id == request.id
        if (!matched) missed(it)
        matched
    }
