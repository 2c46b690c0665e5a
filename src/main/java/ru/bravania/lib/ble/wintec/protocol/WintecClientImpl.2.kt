/*
 * Runs a reactive client over a Wintec transport: connection state lives in a BehaviorSubject that
 * only the transport listener callbacks change, and connect and disconnect complete by waiting for
 * that state to change. Outgoing models are encoded by the codec and sent as raw packets on the
 * outgoing car-alarm field. Incoming raw packets are dispatched by field: TxPower and Device
 * fields feed one-shot reads, and car-alarm packets are decoded into typed models. Responses whose
 * id is in the shared pending set complete a post, while the remaining status and error responses
 * become updates. post, send, fire and the reads all check the state when subscribed, so connect
 * must complete first.
 */
package ru.bravania.lib.ble.wintec.protocol

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.TimeUnit
import ru.bravania.lib.ble.wintec.exception.BluetoothAlreadyConnectedException
import ru.bravania.lib.ble.wintec.exception.BluetoothDisconnectedException
import ru.bravania.lib.ble.wintec.model.DeviceInfo
import ru.bravania.lib.ble.wintec.model.Rssi
import ru.bravania.lib.ble.wintec.model.TxPower
import ru.bravania.lib.ble.wintec.model.WintecErrorBle
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingChecksumException
import ru.bravania.lib.ble.wintec.protocol.model.ClientState
import ru.bravania.lib.ble.wintec.protocol.model.ClientStateConnected
import ru.bravania.lib.ble.wintec.protocol.model.ClientStateDisconnected
import ru.bravania.lib.ble.wintec.protocol.model.WintecBleErrorUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecErrorResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecMainErrorResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecMainErrorUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecTyped
import ru.bravania.lib.ble.wintec.protocol.model.WintecUpdate
import ru.bravania.lib.ble.wintec.transport.WintecTransport
import ru.bravania.lib.ble.wintec.transport.model.Field
import ru.bravania.lib.ble.wintec.transport.model.RawPacket
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute

/**
 * Implementation of bidirectional connection to Car Alarm via Wintec Protocol
 *
 * [connect] -> [disconnect]
 *     |           ^
 *     |___________|
 *     |
 *     o <- [readRssi] | [post] | (( RECEIVE ))
 *     |
 *     o <- [readRssi] | [post] | (( RECEIVE ))
 *     |
 *     o <- [readRssi] | [post] | (( RECEIVE ))
 *     |
 *     |___________|
 *     v           |
 * [disconnect] <- [send]
 */
class WintecClientImpl(
    private val transport: WintecTransport,
    private val codec: WintecCodec,
    private val scheduler: Scheduler
) : WintecClient, WintecTransport.Listener {

    /**
     * Ids of posted requests still awaiting a response. It is added to when a post is subscribed
     * and removed from on the scheduler in onReceiveTyped, hence the synchronized set. Two
     * requests with the same id share one entry, and the first matching response removes it.
     */
    private val pending: MutableSet<Byte> = Collections.synchronizedSet(mutableSetOf())

    /**
     * Requests initiated by the device, decoded in onReceiveTyped; the app answers them through
     * send.
     */
    private val requestsFlow = PublishSubject.create<WintecRequest<*>>()
    private val responsesFlow = PublishSubject.create<WintecResponse>()
    private val updatesFlow = PublishSubject.create<WintecUpdate>()

    /**
     * Values of field reads. read takes the next value emitted without checking its field, so
     * reads are chained one after another, as readDeviceInfo does.
     */
    private val readablesFlow = PublishSubject.create<FieldValue>()
    private val rssiFlow = PublishSubject.create<Int>()

    private val responses = responsesFlow
        .toFlowable(BackpressureStrategy.BUFFER)

    private val readables = readablesFlow
        .toFlowable(BackpressureStrategy.BUFFER)

    private val rssiValues = rssiFlow
        .toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Starts Disconnected, so value is never null. New subscribers get the current state at once,
     * which connect and disconnect rely on before their waits.
     */
    private val states: BehaviorSubject<ClientState> =
        BehaviorSubject.createDefault(ClientStateDisconnected)

    private val statesFlow = states
        .toFlowable(BackpressureStrategy.BUFFER)

    override val connectionState: Flowable<ClientState>
        get() = statesFlow

    override val updates: Flowable<WintecUpdate> = updatesFlow
        .toFlowable(BackpressureStrategy.BUFFER)

    override val requests: Flowable<WintecRequest<*>> = requestsFlow
        .toFlowable(BackpressureStrategy.BUFFER)

    override fun connect(address: String): Completable =
        Completable.create { emitter ->
            SLog.d(TAG, "[connect] address: %s", address)
            // The when is exhaustive over the two client states, so any other state object would
            // fail to compile rather than fall through.
            when (val currentState = states.value!!) {
                is ClientStateDisconnected -> {
                    // transport.connect runs in doOnSubscribe, so the subscription to states is
                    // already in place when onConnected emits. The 15 s timeout covers the whole
                    // wait, and a Connected state for another address is skipped.
                    val state = statesFlow
                        .filter { it is ClientStateConnected }
                        .cast(ClientStateConnected::class.java)
                        .filter { it.address == address }
                        .firstOrError()
                        .doOnSubscribe { transport.connect(address) }
                        .observeOn(scheduler)
                        .timeout(CONNECT_TIMEOUT, TimeUnit.SECONDS, scheduler)
                    val disposable = state.subscribe(
                        {
                            SLog.d(TAG, "[connect] succeed(%s): %s", address, it)
                            emitter.onComplete()
                        },
                        {
                            SLog.e(TAG, "[connect] failed(%s): %s", address, it)
                            emitter.onError(it)
                        }
                    )
                    // Disposing the returned Completable cancels the wait and timeout, but it does
                    // not call transport.disconnect.
                    emitter.setDisposable(disposable)
                }
                is ClientStateConnected -> {
                    // Reconnecting to the current address completes without touching the
                    // transport.
                    if (address == currentState.address) {
                        emitter.onComplete()
                        SLog.d(TAG, "[connect] succeed(%s): already connected", address)
                    } else {
                        SLog.e(TAG, "[connect] failed(%s): connected to another address(%s)", address, currentState.address)
                        emitter.onError(BluetoothAlreadyConnectedException(currentState.address))
                    }
                }
            }
        }.subscribeOn(scheduler)

    override fun disconnect(): Completable =
        Completable.create { emitter ->
            val currentState = states.value!!
            SLog.d(TAG, "[disconnect] state: %s", currentState)
            val currentAddress = when (currentState) {
                is ClientStateDisconnected -> {
                    emitter.onComplete()
                    return@create
                }
                is ClientStateConnected -> {
                    currentState.address
                }
            }

            // Waits for the next Disconnected state, which only onDisconnected emits, and fails
            // with a timeout after 2 s. transport.disconnect is triggered on subscription so the
            // wait cannot miss the change.
            val state = statesFlow
                .filter { it is ClientStateDisconnected }
                .firstOrError()
                .observeOn(scheduler)
                .doOnSubscribe { transport.disconnect() }
                .timeout(DISCONNECT_TIMEOUT, TimeUnit.SECONDS, scheduler)

            val disposable = state.subscribe(
                { SLog.d(TAG, "[disconnect] succeed(%s): %s", currentAddress, it); emitter.onComplete() },
                { SLog.d(TAG, "[disconnect] failed(%s): %s", currentAddress, it);
                    emitter.onError(it) }
            )
            emitter.setDisposable(disposable)
        }.subscribeOn(scheduler)

    /**
     * The chain checks the connection, encodes the request, and registers its id in pending. It
     * then sends the bytes and, only after the send completes, waits for the first response
     * accepted by matches. The timeout from request.getTimeout() covers everything from
     * subscription to the response. On success the id was already removed by onReceiveTyped, while
     * error and dispose remove it here.
     */
    override fun <T : WintecResponse> post(request: WintecRequest<T>): Single<T> {
        @Suppress("UNCHECKED_CAST")
        return ensureConnected()
            .andThen(codec.encodeModel(request))
            .doOnSubscribe { SLog.d(TAG, "[post] request: %s", request) }
            .doOnSubscribe {
                // Removed when a matching response arrives in onReceiveTyped, or when this Single
                // fails or is disposed.
                pending.add(request.id)
                // The limit is only a warning: with a limit of 10, the 11th concurrent pending id
                // logs, and the request is still sent.
                if (pending.size > PENDING_WARNING_LIMIT) {
                    SLog.d(TAG, "[post] pending exceeds warning limit: %s", pending.size)
                }
            }
            .map { RawPacket(Field.CarAlarm.Outgoing, it.toByteArray()) }
            .flatMapCompletable { transport.sendPacket(it) }
            .andThen(
                responses
                    .filter(
                        matches(
                            request,
                            onMissed = { missed ->
                                when (missed) {
                                    is WintecStatusResponse ->
                                        SLog.d(TAG, "[post] response for another request: %s", missed)
                                    else ->
                                        SLog.w(TAG, "[post] missed response: %s", missed)
                                }
                            }
                        )
                    )
                    .map { it as T }
                    .firstOrError()
            )
            .timeout(request.getTimeout().toLong(), TimeUnit.SECONDS, scheduler)
            .doOnSuccess { SLog.d(TAG, "[post] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[post] failed: %s", it); pending.remove(request.id) }
            .doOnDispose { pending.remove(request.id) }
    }

    /**
     * Sends a reply to a device-initiated request without waiting for anything back. It fails
     * after 2 s if encoding and sending have not finished.
     */
    override fun send(response: WintecResponse): Completable =
        ensureConnected()
            .andThen(codec.encodeModel(response))
            .doOnSubscribe { SLog.d(TAG, "[send] response: %s", response) }
            .map { RawPacket(Field.CarAlarm.Outgoing, it.toByteArray()) }
            .flatMapCompletable { transport.sendPacket(it) }
            .subscribeOn(scheduler)
            .timeout(SEND_TIMEOUT, TimeUnit.SECONDS, scheduler)
            .doOnError { SLog.e(TAG, "[send] failed: %s", it) }

    /**
     * Same path as send but for updates; onReceiveError uses it to report checksum failures to the
     * device.
     */
    override fun fire(update: WintecUpdate): Completable =
        ensureConnected()
            .andThen(codec.encodeModel(update))
            .doOnSubscribe { SLog.d(TAG, "[fire] update: %s", update) }
            .map { RawPacket(Field.CarAlarm.Outgoing, it.toByteArray()) }
            .flatMapCompletable { transport.sendPacket(it) }
            .subscribeOn(scheduler)
            .timeout(SEND_TIMEOUT, TimeUnit.SECONDS, scheduler)
            .doOnError { SLog.e(TAG, "[fire] failed: %s", it) }

    /**
     * transport.requestRssi completes before rssiValues is subscribed. The first value delivered
     * by onReceiveRssi then becomes the result, with a 2 s limit on the whole chain.
     */
    override fun readRssi(): Single<Rssi> =
        ensureConnected()
            .andThen(transport.requestRssi())
            .andThen(rssiValues.map { Rssi(it) }.firstOrError())
            .timeout(READ_TIMEOUT, TimeUnit.SECONDS, scheduler)
            .subscribeOn(scheduler)

    /**
     * The value comes from onReceive, which reads the first byte of the packet as a signed number.
     */
    override fun readTxPower(): Single<TxPower> =
        readInt(Field.TxPower.Level)
            .doOnSubscribe { SLog.d(TAG, "[readTxPower] no args") }
            .map { TxPower(it.value) }

    /**
     * concatWith subscribes each read only after the previous one succeeds, so the seven reads run
     * strictly in order. One failure or 2 s timeout fails the whole result. Results are keyed by
     * field, so their order does not matter when building DeviceInfo.
     */
    override fun readDeviceInfo(): Single<DeviceInfo> =
        readString(Field.Device.Name)
            .concatWith(readString(Field.Device.Manufacturer))
            .concatWith(readString(Field.Device.Model))
            .concatWith(readString(Field.Device.Serial))
            .concatWith(readString(Field.Device.Hardware))
            .concatWith(readString(Field.Device.Firmware))
            .concatWith(readString(Field.Device.Software))
            .cast(StringValue::class.java)
            .toList()
            .map { it.associate { v -> v.field to v.value } }
            .map {
                // A field absent from the map becomes an empty string instead of failing.
                DeviceInfo(
                    name = it[Field.Device.Name].orEmpty(),
                    manufacturer = it[Field.Device.Manufacturer].orEmpty(),
                    model = it[Field.Device.Model].orEmpty(),
                    serial = it[Field.Device.Serial].orEmpty(),
                    hardware = it[Field.Device.Hardware].orEmpty(),
                    firmware = it[Field.Device.Firmware].orEmpty(),
                    software = it[Field.Device.Software].orEmpty()
                )
            }
            .doOnSubscribe { SLog.d(TAG, "[readDeviceInfo] no args") }
            .subscribeOn(scheduler)
            .doOnError { SLog.e(TAG, "[readDeviceInfo] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[readDeviceInfo] succeed: %s", it) }

    /**
     * Throws ClassCastException if the next readable value is an IntValue.
     */
    private fun readString(field: Field): Single<StringValue> =
        read(field).map { it as StringValue }

    private fun readInt(field: Field): Single<IntValue> =
        read(field).map { it as IntValue }

    /**
     * The connection check and the field request both happen at subscription, then the next
     * readable value is taken. Each read has its own 2 s timeout.
     */
    private fun read(field: Field): Single<FieldValue> =
        ensureConnected()
            .andThen(transport.request(field))
            .andThen(readables.firstOrError())
            .timeout(READ_TIMEOUT, TimeUnit.SECONDS, scheduler)
            .subscribeOn(scheduler)

    /**
     * fromAction defers the check to subscription time, so a Single built while connected still
     * fails if the link drops before it is subscribed.
     */
    private fun ensureConnected(): Completable =
        Completable.fromAction {
            val currentState = checkNotNull(states.value) { "[ensureConnected] connection is null" }
            if (currentState !is ClientStateConnected) throw BluetoothDisconnectedException
        }

    /**
     * Each transport callback hops onto the scheduler before reading or changing states, so state
     * changes happen there. A Connected notification while already connected is ignored, for
     * example a duplicate callback.
     */
    override fun onConnected(address: String) {
        scheduler.execute {
            SLog.d(TAG, "[onConnected] address: %s", address)
            val currentState = states.value
            if (currentState !is ClientStateDisconnected) {
                SLog.w(TAG, "[onConnected] rejected (state is not Disconnected): %s", currentState)
                return@execute
            }
            states.onNext(ClientStateConnected(address))
        }
    }

    /**
     * The address is not compared, so any disconnect while Connected resets the state. Pending ids
     * are left in place, and a waiting post ends only by its own timeout.
     */
    override fun onDisconnected(address: String) {
        scheduler.execute {
            SLog.d(TAG, "[onDisconnected] address: %s", address)
            val currentState = states.value
            if (currentState !is ClientStateConnected) {
                SLog.w(TAG, "[onDisconnected] rejected (state is not Connected)")
                return@execute
            }
            states.onNext(ClientStateDisconnected)
        }
    }

    /**
     * Values for another address, or arriving while disconnected, are dropped, so readRssi keeps
     * waiting until its timeout.
     */
    override fun onReceiveRssi(address: String, rssi: Int) {
        scheduler.execute {
            SLog.d(TAG, "[onReceiveRssi] address: %s, rssi: %s", address, rssi)
            val currentState = states.value
            if (currentState !is ClientStateConnected) {
                SLog.w(TAG, "[onReceiveRssi] rejected (state is not Connected): %s", currentState)
                return@execute
            }
            if (currentState.address != address) {
                SLog.w(TAG, "[onReceiveRssi] rejected (different address): %s", address)
                return@execute
            }
            rssiFlow.onNext(rssi)
        }
    }

    /**
     * Packets are dispatched only while connected to the same address. Device and TxPower fields
     * are type checks, while the incoming car-alarm field is matched by equality.
     */
    override fun onReceive(address: String, raw: RawPacket) {
        scheduler.execute {
            SLog.d(TAG, "[onReceive] address: %s, package: %s", address, raw)
            val currentState = states.value
            if (currentState !is ClientStateConnected) {
                SLog.w(TAG, "[onReceive] rejected (state is not Connected): %s", currentState)
                return@execute
            }
            if (currentState.address != address) {
                SLog.w(TAG, "[onReceive] rejected (different address): %s", address)
                return@execute
            }
            when (val field = raw.field) {
                is Field.TxPower.Level -> {
                    // The first byte is taken signed, so 0xF6 gives -10. An empty payload throws
                    // here.
                    val value = raw.bytes[0].toInt()
                    readablesFlow.onNext(IntValue(field, value))
                }
                is Field.Device -> {
                    // Bytes are decoded with the platform default charset, and leading and
                    // trailing whitespace is removed.
                    val value = String(raw.bytes).trim()
                    readablesFlow.onNext(StringValue(field, value))
                }
                Field.CarAlarm.Incoming -> {
                    onReceivePacket(address, WintecPacket(raw.bytes))
                }
                else -> {
                    SLog.e(TAG, "[onReceive] unexpected package: %s", raw)
                }
            }
        }
    }

    /**
     * Decoding is asynchronous and its result is delivered on the scheduler. The subscription is
     * not kept, so it cannot be cancelled.
     */
    private fun onReceivePacket(address: String, packet: WintecPacket) {
        SLog.d(TAG, "[onReceivePacket] address: %s, packet: %s", address, packet)
        codec.decodePayload(packet)
            .observeOn(scheduler)
            .subscribe(
                { typed -> onReceiveTyped(typed) },
                { e -> onReceiveError(packet, e) }
            )
    }

    /**
     * Order matters: a response whose id is pending goes to the waiting post even if it is a
     * status or error response. Only unclaimed ones become updates. For example, a status response
     * with id 0x12 while 0x12 is pending completes that post; otherwise it is emitted as
     * WintecStatusUpdate(0x12, status).
     */
    private fun onReceiveTyped(typed: WintecTyped) {
        SLog.d(TAG, "[onReceiveModel] model: %s", typed)
        when (typed) {
            is WintecResponse -> {
                when {
                    typed.id in pending -> {
                        // The id is removed before emitting, so it is gone from pending by the
                        // time the post's filter receives the response.
                        pending.remove(typed.id)
                        responsesFlow.onNext(typed)
                    }
                    typed is WintecStatusResponse ->
                        updatesFlow.onNext(WintecStatusUpdate(typed.id, typed.status))
                    typed is WintecMainErrorResponse ->
                        updatesFlow.onNext(WintecMainErrorUpdate(typed.id, typed.error))
                    typed is WintecErrorResponse ->
                        updatesFlow.onNext(WintecBleErrorUpdate(typed.id, typed.error))
                    else -> {
                        val error = IllegalStateException("[WintecClient.onReceiveModel] no pending found for request: ${typed.id}")
                        SLog.e(TAG, "[onReceiveModel] no pending found for request: 0x%02X", typed.id)
                        SLog.report(error)
                    }
                }
            }
            is WintecRequest<*> -> {
                requestsFlow.onNext(typed)
            }
            else -> {
                val error = IllegalStateException("[WintecClient.onReceiveModel] unexpected type: $typed")
                SLog.e(TAG, "[onReceiveModel] unexpected type: %s", typed)
                SLog.report(error)
            }
        }
    }

    /**
     * Only checksum failures are handled; other decoding errors are just logged. A checksum
     * failure pushes an error response with the packet id, which a post waiting on that id may
     * match. It also tells the device with a fire whose outcome is ignored.
     */
    private fun onReceiveError(packet: WintecPacket, error: Throwable) {
        SLog.e(TAG, "[onReceiveError] failed: %s", error)
        when (error) {
            is WintecDecodingChecksumException -> {
                val bleError = WintecErrorBle.CHECKSUM
                responsesFlow.onNext(WintecErrorResponse(packet.id, bleError))
                fire(WintecBleErrorUpdate(packet.id, bleError)).subscribe({}, {})
            }
        }
    }
}

/**
 * Shared log tag for every message from this client.
 */
private const val TAG = "WintecClient"

/** Timeout to connect BLE */
private const val CONNECT_TIMEOUT = 15L

/** Timeout to disconnect BLE */
private const val DISCONNECT_TIMEOUT = 2L

/** Timeout to send any packet */
private const val SEND_TIMEOUT = 2L

/** Timeout to read any value */
private const val READ_TIMEOUT = 2L

/** Number of pending requests above which a warning is logged */
private const val PENDING_WARNING_LIMIT = 10
