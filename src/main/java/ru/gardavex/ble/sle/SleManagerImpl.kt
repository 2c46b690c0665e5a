/*
 * Keeps one session with a bonded BLE device and publishes its lifecycle as SleState: start
 * registers listeners for adapter, bond and connection changes, then connect moves Search to
 * Ready. Failures lead to OnHold, Unpaired or a timed reconnect. Once connected, listenControl
 * routes CONTROL indications into responses or acknowledgements, and listenStatus merges STATUS
 * data into the Ready state and reassembles SSLP replies into responses. postCmd and sendSSLPCmd
 * write to CONTROL and wait for a matching item on responses, with SSLP packets sent in a window
 * bounded by acknowledgements. Subscriptions are held in disposables under numeric ids.
 */
package ru.gardavex.ble.sle

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.exceptions.BleAdapterDisabledException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.toFlowable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.model.BleUuidExt
import ru.bravania.lib.ble.common.model.BondState
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.exceptiom.TimeoutException
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute
import ru.gardavex.ble.sle.codec.ControlCodec
import ru.gardavex.ble.sle.codec.ModeCodec
import ru.gardavex.ble.sle.codec.SSLPCodec
import ru.gardavex.ble.sle.codec.StatusCodec
import ru.gardavex.ble.sle.connection.ConnectionManager
import ru.gardavex.ble.sle.connection.ensureReady
import ru.gardavex.ble.sle.connection.getDevice
import ru.gardavex.ble.sle.connection.isLocationProviderRequired
import ru.gardavex.ble.sle.connection.mapToReason
import ru.gardavex.ble.sle.connection.setup
import ru.gardavex.ble.sle.exception.SSLPCommandFailedException
import ru.gardavex.ble.sle.exception.SleDisconnectedException
import ru.gardavex.ble.sle.exception.SleNotHidException
import ru.gardavex.ble.sle.exception.SleNotReadyException
import ru.gardavex.ble.sle.exception.SleUnexpectedException
import ru.gardavex.ble.sle.exception.SleUnpairedException
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.SSLPSignature
import ru.gardavex.ble.sle.model.SleCarData
import ru.gardavex.ble.sle.model.SleControl
import ru.gardavex.ble.sle.model.SleControlConfirmResponse
import ru.gardavex.ble.sle.model.SleControlError
import ru.gardavex.ble.sle.model.SleControlResponse
import ru.gardavex.ble.sle.model.SleControlSSLPResponse
import ru.gardavex.ble.sle.model.SleDeviceState
import ru.gardavex.ble.sle.model.SleDeviceStatus
import ru.gardavex.ble.sle.model.SleEngineStatus
import ru.gardavex.ble.sle.model.SleMode
import ru.gardavex.ble.sle.model.SleSSLPRawData
import ru.gardavex.ble.sle.model.SleSerial
import ru.gardavex.ble.sle.model.SleSerialImpl
import ru.gardavex.ble.sle.model.SleStatus
import ru.gardavex.ble.sle.model.SleTelemetry
import ru.gardavex.ble.sle.model.SleVin
import ru.gardavex.ble.sle.model.VariableBle
import ru.gardavex.ble.sle.model.VariablePin
import ru.gardavex.ble.sle.model.getSSLPResponseCode
import ru.gardavex.ble.sle.model.mapToBcd
import ru.gardavex.ble.sle.state.OnHoldReason
import ru.gardavex.ble.sle.state.SleState
import ru.gardavex.ble.sle.state.SleStateActive
import ru.gardavex.ble.sle.state.SleStateIdle
import ru.gardavex.ble.sle.state.SleStateOnHold
import ru.gardavex.ble.sle.state.SleStateReady
import ru.gardavex.ble.sle.state.SleStateSearch
import ru.gardavex.ble.sle.state.SleStateUnpaired

/**
 * Seconds. setTime and postConfirmCmd pass this to postCmd unchanged, since
 * TimeUnit.SECONDS.toSeconds(10) is 10.
 */
private const val CMD_TIMEOUT = 10L
private const val CONGESTION_WINDOW_SIZE = 10
/**
 * setTime divides the zone offset in minutes by this, giving the offset in half-hour steps.
 */
private const val HALF_HOUR_IN_MINUTES = 30L
private const val ID_BLUETOOTH = 1
private const val ID_BOND = 2
private const val ID_CONFIRM_COMMAND = 9
private const val ID_CONNECT = 4
private const val ID_CONNECTION = 3
private const val ID_CONTROL = 5
private const val ID_GET_SERIAL = 10
private const val ID_RECONNECT = 7
private const val ID_REQUEST_STATUS = 8
private const val ID_STATUS = 6
/**
 * Seconds that scheduleReconnect waits before calling connect again.
 */
private const val RECONNECT_TIMEOUT = 2L
private const val RETRY_DELAY = 800L
private const val TAG = "SleManager"

/**
 * Emits [state] unless the subject already holds an equal state.
 */
internal fun BehaviorSubject<SleState>.publish(state: SleState): BehaviorSubject<SleState> {
  val current = value
  // Equality is ==, so a copy of the current state with no field changed is dropped. A copy with a
  // changed status list or serial is emitted.
  if (current == state) {
    SLog.w(TAG, "[publish] rejected (already contains %s state)", state)
    return this
  }
  onNext(state)
  SLog.i(TAG, "[publish] %s <= %s", state, current)
  return this
}

/**
 * Ids under which subscriptions are held in disposables. disconnect passes only TAG_CONNECT,
 * TAG_LISTEN_CONTROL and TAG_LISTEN_STATUS to remove, leaving the adapter, bond and
 * connection-state listeners subscribed.
 */
private const val TAG_LISTEN_RX_BLE_STATE = 1
private const val TAG_LISTEN_BOND_STATE = 2
private const val TAG_LISTEN_CONNECTION = 3
private const val TAG_CONNECT = 4
private const val TAG_LISTEN_CONTROL = 5
private const val TAG_LISTEN_STATUS = 6
private const val TAG_SCHEDULE_RECONNECT = 7
private const val TAG_DISCONNECT = 8
private const val TAG_DO_REQUEST_STATUS = 8
private const val TAG_SEND_CONFIRM_CMD = 9
private const val TAG_OBTAIN_SERIAL = 10

// At most this many SSLP packets may wait for an acknowledgement at once
private const val SSLP_MAX_OPEN_PACKETS = 10
/**
 * Milliseconds a written SSLP packet waits for its acknowledgement before it counts as failed and
 * is queued for the single resend pass.
 */
private const val SSLP_PACKET_TIMEOUT_MILLIS = 800L

/**
 * Plain onNext, without the equality check of the SleState overload above.
 */
fun <T : Any> BehaviorSubject<T>.publish(value: T) {
    onNext(value)
}

internal class SleManagerImpl(
    private val rxBleClient: RxBleClient,
    private val connectionManager: ConnectionManager,
    private val bondManager: BondManager,
    private val scheduler: Scheduler
) : SleManager {
    /**
     * Assigned only in the success callback of connect, and cleared by stop and disconnect.
     * ensureConnected hands it out only while the state is SleStateReady.
     */
    private var rxBleConnection: RxBleConnection? = null
    private val states: BehaviorSubject<SleState> = BehaviorSubject.createDefault(SleStateIdle)
    /**
     * Partial SSLP replies from STATUS, grouped by signature. A group is removed once complete,
     * and sendSSLPCmd clears the whole map before each command.
     */
    private val incomingSSLPPackets = linkedMapOf<SSLPSignature, MutableList<SleSSLPRawData>>()
    /**
     * No replay: postCmd and sendSSLPCmd see only responses that arrive after they subscribe, and
     * every subscriber waiting at that moment gets the same item.
     */
    private val responses: PublishSubject<SleControl> = PublishSubject.create()
    /**
     * Confirmations decoded from CONTROL; sendSSLPPackets uses them to free its send window and to
     * match each packet to its confirmation.
     */
    private val acknowledgementsSubject: PublishSubject<SleControlConfirmResponse> = PublishSubject.create()
    private val acknowledgements: Flowable<SleControlConfirmResponse> = acknowledgementsSubject
        .toFlowable(BackpressureStrategy.BUFFER)
    /**
     * New subscribers get the current state first, and BUFFER keeps every transition for slow
     * consumers.
     */
    override val state: Flowable<SleState> = states.toFlowable(BackpressureStrategy.BUFFER)
    private val disposables: Disposables = Disposables()

    override fun start(address: String)
    = execute(scheduler) {
        SLog.v(TAG, "[start] address: %s", address)

        // An empty address is refused without any state change.
        if (address.isEmpty())
            return@execute SLog.w(TAG, "[start] rejected (address is incorrect): %s", address)

        val state = states.value
        // Only an Idle manager starts, so a running session must be stopped first.
        if (!(state is SleStateIdle))
            return@execute SLog.w(TAG, "[start] rejected (state is not Idle): %s", state)

        // Other adapter states pass here; connect turns SleNotReadyException and
        // BleAdapterDisabledException into OnHold.
        if (rxBleClient.state == RxBleClient.State.BLUETOOTH_NOT_AVAILABLE)
            return@execute SLog.w(TAG, "[start] rejected (bluetooth is not available)")

        // Drops subscriptions left from an earlier session before new ones are added under the
        // same ids.
        disposables.release()

        // Listeners are subscribed before connect, so a bond loss, adapter change or disconnect
        // during the first attempt is already observed.
        listenRxBleState()
        listenBondState(address)
        listenConnection(address)

        connect(address)
    }

    override fun stop()
    = execute(scheduler) {
        val state = states.value
        SLog.v(TAG, "[stop] state: %s", state)

        // stop only acts on an SleStateActive state; afterwards the manager is Idle and start may
        // run again.
        if (!(state is SleStateActive))
            return@execute SLog.w(TAG, "[stop] rejected (state is not Active): %s", state)

        disposables.release()
        rxBleConnection = null
        states.publish(SleStateIdle)
    }

    private fun listenRxBleState()
    = disposables.add(
        id = TAG_LISTEN_RX_BLE_STATE,
        disposable = rxBleClient
            .observeStateChanges()
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[listenRxBleState] subscribed") }
            .doOnDispose { SLog.v(TAG, "[listenRxBleState] disposed") }
            .subscribe({
                val state = states.value
        
                // Adapter changes outside an active session are ignored.
                if (state !is SleStateActive)
                    return@subscribe SLog.w(TAG, "[listenRxBleState] rejected (state is not Active): %s", state)

                SLog.d(TAG, "[listenRxBleState] next: %s", it)

                when (it) {
                    RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> stop()
                    RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                        // disconnect must run before OnHold is published, because it returns early
                        // once the state is OnHold.
                        disconnect()

                        states.publish(SleStateOnHold(state.address, mapToReason(it)))
                    }
                    RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED,
                    RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                        // Location problems only end the connection where
                        // isLocationProviderRequired holds; otherwise they are ignored.
                        if (isLocationProviderRequired) {
                            disconnect()
                            
                            states.publish(SleStateOnHold(state.address, mapToReason(it)))
                        }
                    }
                    // Adapter back to READY: a reconnect is scheduled, which publishes Search and
                    // calls connect after RECONNECT_TIMEOUT.
                    RxBleClient.State.READY -> scheduleReconnect(state.address)
                }
            }, { SLog.e(TAG, "[listenRxBleState] failed: %s", it) }))

    private fun listenBondState(address: String)
    = disposables.add(
        id = TAG_LISTEN_BOND_STATE,
        disposable = bondManager
            .observeBondState(address)
            .filter { it != BondState.BONDED }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[listenBondState] subscribed(%s)", address) }
            .doFinally { SLog.v(TAG, "[listenBondState] disposed(%s)", address) }
            .subscribe({
                SLog.d(TAG, "[listenBondState] next(%s): %s", address, it)

                states.publish(SleStateUnpaired(address))
                stop()
            }, { SLog.e(TAG, "[listenBondState] failed(%s): %s", address, it) }))

    private fun listenConnection(address: String)
    = disposables.add(
        id = TAG_LISTEN_CONNECTION,
        disposable = ensureBonded(bondManager, address)
            .andThen(rxBleClient.getDevice(address))
            .flatMapObservable { it.observeConnectionStateChanges() }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[listenConnection] subscribed(%s)", address) }
            .doOnNext { SLog.v(TAG, "[listenConnection] next(%s): %s", address, it) }
            .doFinally { SLog.v(TAG, "[listenConnection] disposed(%s)", address) }
            .subscribe({
                // Only DISCONNECTED leads to action; other connection states are just logged.
                if (it != RxBleConnection.RxBleConnectionState.DISCONNECTED) return@subscribe

                SLog.v(TAG, "[listenConnection] reconnect after disconnect: %s", address)
                reconnectAfterDisconnect(address)
            }, {
                SLog.e(TAG, "[listenConnection] failed(%s): %s", address, it)
                SLog.report(SleUnexpectedException("SleManager.listenConnection($address)", it))
            }))

    private fun reconnectAfterDisconnect(address: String) {
        // Connection subscriptions are removed first. While the state is OnHold, reconnecting is
        // left to the READY branch of listenRxBleState.
        disconnect()

        val state = states.value
        
        if (state is SleStateOnHold)
            return SLog.w(TAG, "[reconnectAfterDisconnect] rejected (state is OnHold): %s", state)

        SLog.v(TAG, "[reconnectAfterDisconnect] reconnect: %s", address)

        scheduleReconnect(address)
    }

    private fun connect(address: String)
    = disposables.add(
        id = TAG_CONNECT,
        disposable = ensureBonded(bondManager, address)
            .andThen(rxBleClient.ensureReady())
            .andThen(rxBleClient.getDevice(address))
            .observeOn(scheduler)
            .flatMapObservable { connectionManager.obtainConnection(it) }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[connect] subscribed(%s)", address) }
            .doOnSubscribe { states.publish(SleStateSearch(address)) }
            .doOnDispose { SLog.d(TAG, "[connect] disposed(%s)", address) }
            .doOnNext { SLog.d(TAG, "[connect] established(%s): %s", address, it) }
            .doOnError { SLog.e(TAG, "[connect] failed(%s): %s", address, it) }
            .subscribe({
                // The connection is stored before the listeners start, because ensureConnected
                // reads it. listenControl, listenStatus and obtainSerial check the state through
                // ensureConnected, which subscribes on scheduler. With a single-threaded
                // scheduler, that check runs after this callback has published Ready.
                rxBleConnection = it

                listenControl()
                listenStatus()
                obtainSerial(address)
                
                states.publish(SleStateReady(address))
            }, {
                // Unpaired and not-ready failures become Unpaired or OnHold, a BLE disconnect
                // schedules a reconnect, and anything else is logged and reported with the state
                // left as it is.
                when (it) {
                    is SleUnpairedException -> states.publish(SleStateUnpaired(address))
                    is SleNotHidException -> {
                        // disconnect runs before OnHold is published, since it refuses once OnHold
                        // is set; disposables.release() follows.
                        disconnect()
                        disposables.release()

                        val reason = OnHoldReason.DEVICE_NOT_HID
                        states.publish(SleStateOnHold(address, reason))
                    }
                    is SleNotReadyException -> states.publish(SleStateOnHold(address, it.reason))
                    is BleAdapterDisabledException -> states.publish(SleStateOnHold(address, OnHoldReason.BLUETOOTH_NOT_ENABLED))
                    is BleDisconnectedException -> {
                        SLog.v(TAG, "[connect] reconnect after disconnect: %s", address)
                        reconnectAfterDisconnect(address)
                    }
                    else -> {
                        SLog.w(TAG, "[connect] missed failure (%s): %s", address, it)
                        SLog.report(SleUnexpectedException("SleManager.connect($address)", it))
                    }
                }
            }))

    private fun disconnect() {
        SLog.d(TAG, "[disconnect] no args")

        val state = states.value
        // Idle and OnHold are refused, so code that moves to OnHold has to call this first.
        if (state is SleStateIdle)
            return SLog.w(TAG, "[disconnect] rejected (state is Idle)")

        if (state is SleStateOnHold)
            return SLog.w(TAG, "[disconnect] rejected (state is OnHold): %s", state)

        // An exception while removing is only logged, and the connection reference is cleared
        // anyway.
        try {
            disposables.remove(TAG_CONNECT)
            disposables.remove(TAG_LISTEN_CONTROL)
            disposables.remove(TAG_LISTEN_STATUS)
        } catch (exception: Throwable) {
            SLog.e(TAG, exception, "[disconnect] failed: %s", exception)
        }

        rxBleConnection = null
    }

    private fun listenStatus()
    = disposables.add(
        id = TAG_LISTEN_STATUS,
        disposable = ensureConnected()
            .flatMapObservable { it.setup(BleUuidExt.Service.Application.STATUS) }
            .observeOn(scheduler)
            .doOnNext { SLog.i(TAG, "[listenStatus] indication enabled") }
            .doOnError { SLog.e(TAG, "[listenStatus] indication failed: %s", it) }
            .doOnNext { doRequestStatus() }
            .flatMap { it }
            .observeOn(scheduler)
            .map { StatusCodec.decode(it) }
            .doOnSubscribe { SLog.i(TAG, "[listenStatus] subscribed") }
            .doOnNext { SLog.v(TAG, "[listenStatus] next: %s", it) }
            .doOnNext { if (it is SleSSLPRawData) SLog.v(TAG, "[listenStatus] data: %s", it.data) }
            .doOnError { SLog.e(TAG, "[listenStatus] failed: %s", it) }
            .doOnDispose { SLog.w(TAG, "[listenStatus] disposed") }
            .subscribe({
                // Only SleStatus models are handled; anything else from STATUS is logged.
                when (it) {
                    is SleStatus -> handleStatus(it)
                    else -> SLog.w(TAG, "[listenStatus] unexpected model: %s", it)
                }
            }, {
                SLog.e(TAG, "[listenStatus] completely failed: %s", it)
                SLog.report(SleUnexpectedException("SleManager.listenStatus", it))
            }))

    private fun listenControl()
    = disposables.add(
        id = TAG_LISTEN_CONTROL,
        disposable = ensureConnected()
            .flatMapObservable { it.setup(BleUuidExt.Service.Application.CONTROL) }
            .observeOn(scheduler)
            .doOnNext { SLog.i(TAG, "[listenControl] indication enabled") }
            .doOnError { SLog.e(TAG, "[listenControl] indication failed: %s", it) }
            .flatMap { it }
            .observeOn(scheduler)
            .map { ControlCodec.decode(it) }
            .doOnSubscribe { SLog.i(TAG, "[listenControl] subscribed") }
            .doOnNext { SLog.v(TAG, "[listenControl] next: %s", it) }
            .doOnError { SLog.e(TAG, "[listenControl] failed: %s", it) }
            .doOnDispose { SLog.w(TAG, "[listenControl] disposed") }
            .subscribe({
                // Confirmations feed the SSLP send window; every other model goes to responses,
                // where a waiting postCmd or sendSSLPCmd picks it up.
                if (it is SleControlConfirmResponse) {
                    SLog.d(TAG, "[listenControl] confirmation received: %s", it)
                    acknowledgementsSubject.onNext(it)
                } else {
                    responses.onNext(it)
                }
            }, {
                SLog.e(TAG,"[listenControl] completely failed: %s", it)
                SLog.report(SleUnexpectedException("SleManager.listenControl", it))
            }))

    private fun obtainSerial(address: String)
    = disposables.add(
        id = TAG_OBTAIN_SERIAL,
        disposable = readSerial()
            .doOnSuccess { SLog.v(TAG, "[obtainSerial] serial: %s", it) }
            .observeOn(scheduler)
            .subscribe({
                val state = states.value
                // The serial is added only to a Ready state; if the state moved on meanwhile, the
                // result is dropped.
                if (state !is SleStateReady)
                    return@subscribe SLog.w(TAG, "[obtainSerial] rejected (state is not Ready): %s", state)
                states.publish(state.copy(state.address, it))
            }, { SLog.e(TAG, "[obtainSerial] failed: %s", it) }))

    private fun scheduleReconnect(address: String) {
        val state = states.value
        // Runs only during an active session. The timer runs on scheduler, publishes Search when
        // subscribed and calls connect after RECONNECT_TIMEOUT (2 s).
        if (state !is SleStateActive)
            return SLog.w(TAG, "[scheduleReconnect] rejected (state is not Active): %s", state)

        disposables.add(TAG_SCHEDULE_RECONNECT,
            Single
                .timer(RECONNECT_TIMEOUT, TimeUnit.SECONDS, scheduler)
                .doOnSubscribe { SLog.w(TAG, "[scheduleReconnect] address: %s", address) }
                .doOnSubscribe { states.publish(SleStateSearch(address)) }
                .doOnSuccess { SLog.i(TAG, "[scheduleReconnect] time to connect: %s", address) }
                .subscribe({
                    connect(address)
                }, {
                    SLog.e(TAG, "[scheduleReconnect] failed(%s): %s", address, it)
                }))
    }

    private fun handleStatus(status: SleStatus) {
        val state = states.value
        // Statuses arriving outside Ready, including raw SSLP packets, are dropped.
        if (state !is SleStateReady)
            return SLog.w(TAG, "[handleStatus] rejected (state is not Ready): %s", state)

        // A status already present in the list is skipped, so subscribers are not notified twice.
        if (status in state.statuses)
            return SLog.w(TAG, "[handleStatus] rejected (state already contains status): %s", status)

        SLog.v(TAG, "[handleStatus] status: %s", status)

        // Each status kind replaces the earlier one of the same kind, so statuses keeps at most
        // one of each listed kind. SleVin goes to its own field, and unlisted kinds are ignored.
        when (status) {
            is SleMode -> state.copy(statuses = state.statuses.filter { it !is SleMode }.plus(status)).also { states.publish(it) }
            is SleDeviceStatus -> state.copy(statuses = state.statuses.filter { it !is SleDeviceStatus }.plus(status)).also { states.publish(it) }
            is SleEngineStatus -> state.copy(statuses = state.statuses.filter { it !is SleEngineStatus }.plus(status)).also { states.publish(it) }
            is SleTelemetry -> state.copy(statuses = state.statuses.filter { it !is SleTelemetry }.plus(status)).also { states.publish(it) }
            is SleDeviceState -> state.copy(statuses = state.statuses.filter { it !is SleDeviceState }.plus(status)).also { states.publish(it) }
            is SleCarData -> state.copy(statuses = state.statuses.filter { it !is SleCarData }.plus(status)).also { states.publish(it) }
            is SleVin -> state.copy(vin = status).also { states.publish(it) }
            is SleSSLPRawData -> {
                // Every raw SSLP packet is confirmed to the device first, error packets included.
                sendConfirmCommand(status)

                // An error packet becomes a SleControlError on responses, which fails the waiting
                // sendSSLPCmd. Packets collected so far stay until the next sendSSLPCmd clears the
                // map.
                if (SSLPCodec.isSSLPError(status)) {
                    responses.onNext(SleControlError(SSLPCommandFailedException("Device failed to execute command")))
                    return
                }

                // Packets are grouped by signature, and a new signature opens a new group.
                val key = SSLPCodec.extractSignature(status)
                val packets = incomingSSLPPackets[key] ?: mutableListOf()

                if (incomingSSLPPackets[key] == null) {
                    incomingSSLPPackets[key] = packets
                    SLog.d(TAG, "[handleStatus] new transmission: %s", key)
                }

                packets.add(status)

                // When SSLPCodec reports the group complete, mapSSLPData builds one response from
                // it and the group is dropped.
                if (SSLPCodec.isSSLPResponseComplete(packets)) {
                    responses.onNext(SSLPCodec.mapSSLPData(packets))
                    incomingSSLPPackets.remove(key)
                }
            }
            else -> Unit
        }
    }

    private fun sendConfirmCommand(sleSSLPRawData: SleSSLPRawData) {
        val confirmPacket = SSLPCodec.createConfirmCommand(sleSSLPRawData)

        // postConfirmCmd goes through postCmd, so it completes only after some item arrives on
        // responses within CMD_TIMEOUT. On error nothing is resent: the fallback checks
        // ensureConnected now and once more after one second, then completes. If the device is not
        // Ready, it ends with SleDisconnectedException, which is logged.
        disposables.add(
            id = TAG_SEND_CONFIRM_CMD,
            disposable = postConfirmCmd(confirmPacket)
                .onErrorResumeNext {
                    SLog.v(TAG, "[sendConfirmCommand] on error (%s), state = %s", it, states.value)
                    ensureConnected()
                        .repeatWhen {
                            SLog.v(TAG, "[sendConfirmCommand] on error repeat (%s), state = %s", it, states.value)
                            Flowable.timer(1, TimeUnit.SECONDS, scheduler)
                        }
                        .doOnNext { SLog.v(TAG, "[sendConfirmCommand] on next repeat (%s), state = %s", it, states.value) }
                        .ignoreElements()
                }
                .observeOn(scheduler)
                .subscribe({
                    SLog.v(TAG, "[sendConfirmCommand] send confirm cmd (%s) complete", confirmPacket)
                }, {
                    SLog.e(TAG, "[sendConfirmCommand] send confirm cmd failed(%s): %s", confirmPacket, it)
                }))
    }

    /**
     * The button, mode and status calls only write; unlike sendCmd and setTime, they do not wait
     * for anything on responses.
     */
    override fun sendBtnDown()
    = postBtnDown()
        .doOnSubscribe { SLog.d(TAG, "[sendBtnDown] no args") }
        .observeOn(scheduler)
        .doOnSuccess { SLog.d(TAG, "[sendBtnDown] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[sendBtnDown] failed: %s", it) }
        .ignoreElement()

    override fun sendBtnHold(timeDelta: Int)
    = postBtnHold(timeDelta)
        .doOnSubscribe { SLog.d(TAG, "[sendBtnHold] timeDelta: %s", timeDelta) }
        .observeOn(scheduler)
        .doOnSuccess { SLog.d(TAG, "[sendBtnHold] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[sendBtnHold] failed: %s", it) }
        .ignoreElement()

    override fun sendBtnUp(timeDelta: Int): Completable {
        SLog.d(TAG, "[sendBtnUp] timeDelta: %s", timeDelta)

        return postBtnUp(timeDelta)
            .doOnSubscribe { SLog.d(TAG, "[sendBtnUp] timeDelta: %s", timeDelta) }
            .observeOn(scheduler)
            .doOnSuccess { SLog.d(TAG, "[sendBtnUp] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[sendBtnUp] failed: %s", it) }
            .ignoreElement()
    }

    override fun requestStatus(): Completable
    = postRequestStatus()
        .doOnSubscribe { SLog.d(TAG, "[requestStatus] subscribed") }
        .doOnSuccess { SLog.d(TAG, "[requestStatus] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[requestStatus] failed: %s", it) }
        .observeOn(scheduler)
        .ignoreElement()

    override fun setTime(time: Long): Completable {
        // hardwareTime counts whole seconds since baseTime and is cut to Int.
        val baseTime = ru.gardavex.ble.sle.time.baseTime
        val hardwareTime = TimeUnit.MILLISECONDS.toSeconds(time - baseTime).toInt()
        val timeZone = TimeZone.getDefault().getOffset(time)
        // The zone offset is the one in force at that instant, daylight saving included, sent in
        // half-hour steps. UTC+3 gives 10,800,000 ms, then 180 min, then 6, and UTC+5:30 gives 11.
        // Long division truncates toward zero, so UTC-4:45 gives -9.
        val alignedTimeZone = TimeUnit.MILLISECONDS.toMinutes(timeZone.toLong()).div(HALF_HOUR_IN_MINUTES).toInt().toByte()

        SLog.d(TAG, "[setTime] time: %s, baseTime: %s, hardwareTime: %s timeZone: %s alignedZone: %s",
            time, baseTime, hardwareTime, timeZone, alignedTimeZone)

        // Frame: 0x31, the time as a 4-byte little-endian int, 0x02, then the zone byte; postCmd
        // then waits for a response.
        return DataPacket
            .Builder()
            .putByte(0x31)
            .putIntLE(hardwareTime)
            .putByte(0x02)
            .putByte(alignedTimeZone)
            .build()
            .let { postCmd(it, TimeUnit.SECONDS.toSeconds(CMD_TIMEOUT)) }
            .observeOn(scheduler)
            .doOnSuccess { SLog.d(TAG, "[setTime] completed: %s", it) }
            .doOnError { SLog.e(TAG, "[setTime] failed: %s", it) }
            .ignoreElement()
    }

    override fun sendMode(mode: SleMode): Completable {
        SLog.d(TAG, "[sendMode] no args")

        return postLocalMode(mode)
            .observeOn(scheduler)
            .doOnSuccess { SLog.d(TAG, "[sendMode] completed: %s", it) }
            .doOnError { SLog.e(TAG, "[sendMode] failed: %s", it) }
            .ignoreElement()
    }

    private fun checkCmdCodeExists(cmd: Byte): Completable? {
        // Code 0 means no command is mapped: the caller gets a completed Completable and nothing
        // is written. A null result tells the caller to go on.
        if (cmd == 0.toByte()) {
            SLog.w(TAG, "[checkCmdCodeExists] no cmd mapped. perform ignored")
            return Completable.complete()
        }

        return null
    }

    override fun sendCmdWithoutObservingState(
        cmd: Byte,
        timeout: Long,
        params: List<VariableBle>
    ): Completable {
        SLog.d(TAG, "[sendCmdWithoutObservingState] cmd: %s", cmd)

        checkCmdCodeExists(cmd)?.let { return it }

        // Writes and completes without waiting for any item on responses; only the write is
        // bounded by the timeout.
        return postCmdWithoutObservingState(createDataPacket(cmd, params), timeout)
            .doOnSuccess { SLog.d(TAG, "[sendCmdWithoutObservingState] completed: %s", it) }
            .doOnError { SLog.e(TAG, "[sendCmdWithoutObservingState] failed: %s", it) }
            .ignoreElement()
    }

    override fun sendCmd(
        cmd: Byte,
        timeout: Long,
        params: List<VariableBle>
    ): Completable {
        SLog.d(TAG, "[sendCmd] cmd: %s", cmd)

        checkCmdCodeExists(cmd)?.let { return it }

        return postCmd(createDataPacket(cmd, params), timeout)
            .doOnSuccess { SLog.d(TAG, "[sendCmd] completed: %s", it) }
            .doOnError { SLog.e(TAG, "[sendCmd] failed: %s", it) }
            .ignoreElement()
    }

    private fun createDataPacket(cmd: Byte, variablesBle: List<VariableBle>): DataPacket {
        val packet = DataPacket.Builder()
            .putByte(cmd)

        // Only VariablePin adds bytes, its value as a little-endian BCD short; other VariableBle
        // kinds add nothing.
        for (variable in variablesBle) {
            when (variable) {
                is VariablePin -> {
                    val value = variable.value
                    val pinBcd = value.mapToBcd()

                    packet.putShortLE(pinBcd)
                }
            }
        }
        
        return packet.build()
    }

    override fun readSerial(): Single<SleSerial>
    = Single
        .defer {
            // Evaluated per subscription. The three reads are zipped, so one failure fails the
            // whole Single, and each value is decoded as UTF-8 and trimmed.
            ensureConnected()
                .flatMap { connection ->
                    Single.zip<ByteArray, ByteArray, ByteArray, SleSerial>(
                        connection.readCharacteristic(BleUuidExt.Service.Device.MANUFACTURER),
                        connection.readCharacteristic(BleUuidExt.Service.Device.MODEL),
                        connection.readCharacteristic(BleUuidExt.Service.Device.SERIAL),
                        { manufacturer, model, serial ->
                            SleSerialImpl(
                                manufacturer = String(manufacturer).trim(),
                                model = String(model).trim(),
                                serial = String(serial).trim()
                            )
                        })
                }
        }
        .doOnSubscribe { SLog.v(TAG, "[readSerial] subscribed") }
        .doOnSuccess { SLog.v(TAG, "[readSerial] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[readSerial] failed: %s", it) }

    override fun getSoftwareVersion(): Single<String>
    = Single
        .defer {
            // Same lazy connection check as readSerial; the SOFTWARE characteristic is decoded as
            // UTF-8 and trimmed.
            ensureConnected()
                .flatMap { it.readCharacteristic(BleUuidExt.Service.Device.SOFTWARE) }
                .map { it.toString(Charsets.UTF_8).trim() }
        }
        .doOnSubscribe { SLog.v(TAG, "[getSoftwareVersion] subscribed") }
        .doOnSuccess { SLog.v(TAG, "[getSoftwareVersion] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getSoftwareVersion] failed: %s", it) }

    private fun postConfirmCmd(data: DataPacket): Completable {
        SLog.d(TAG, "[postConfirmCmd] data = %s", data)

        return postCmd(data, TimeUnit.SECONDS.toSeconds(CMD_TIMEOUT))
            .observeOn(scheduler)
            .doOnSuccess { SLog.d(TAG, "[postConfirmCmd] completed: %s", it) }
            .doOnError { SLog.e(TAG, "[postConfirmCmd] failed: %s", it) }
            .ignoreElement()
    }

    private fun doRequestStatus() {
        SLog.d(TAG, "[doRequestStatus] no args")

        // Errors are swallowed by onErrorComplete, so a failed status request does not affect
        // listenStatus.
        disposables.add(
            id = TAG_DO_REQUEST_STATUS,
            disposable = requestStatus()
                .observeOn(scheduler)
                .onErrorComplete()
                .subscribe())
    }

    private fun postCmdWithoutObservingState(data: DataPacket, timeoutSeconds: Long): Single<ByteArray> {
        SLog.d(TAG, "[postCmdWithoutObservingState] packet: %s, timeout: %s", data, timeoutSeconds)

        val timeout = TimeoutException(TAG, timeoutSeconds, TimeUnit.SECONDS)

        // Completes once the write finishes, with the result of writeCharacteristic, and nothing
        // is read from responses. The fallback Single fails with the TimeoutException built above.
        return writeControl(data)
            .doOnSuccess { SLog.d(TAG, "[postCmdWithoutObservingState] success: %s", data) }
            .doOnError { SLog.e(TAG, "[postCmdWithoutObservingState] error on %s: %s", data, it) }
            .timeout(timeout.timeout, timeout.timeUnit, scheduler, Single.error(timeout))
    }


    override fun postCmd(packet: DataPacket, timeout: Long): Single<ByteArray> {
        SLog.d(TAG, "[postCmd] packet: %s, timeout: %s", packet, timeout)

        val timeoutException = TimeoutException(TAG, timeout, TimeUnit.SECONDS)

        // zip subscribes to the write and to responses.firstOrError together, so a response
        // arriving while the write is in progress is still caught. The first response of any kind
        // is taken, whatever command it answers.
        return Single
            .zip(
                writeControl(packet),
                responses.firstOrError(),
                { requested, received -> Pair(requested, received) })
            .doOnSuccess { SLog.d(TAG, "[postCmd] success: %s", packet) }
            .doOnError { SLog.e(TAG, "[postCmd] error on %s: %s", packet, it) }
            .flatMap { (requested, received) ->
                SLog.d(TAG, "[postCmd] completed; requested: %s, received: %s", requested, received)
                // A SleControlError becomes the error of the returned Single. doOnError sits
                // before timeout, so a timeout never reaches handlePostCmdError.
                mapSleResponse(received)
            }
            .doOnError { handlePostCmdError(it) }
            .timeout(timeoutException.timeout, timeoutException.timeUnit, scheduler, Single.error(timeoutException))
    }

    override fun sendSSLPCmd(packets: List<DataPacket>, timeout: Long): Single<ByteArray> {
        val timeoutException = TimeoutException(TAG, timeout, TimeUnit.SECONDS)

        // The command byte is taken from the first packet, so an empty list throws here.
        // getSSLPResponseCode maps it to the reply code, and null means any reply is accepted.
        val cmd = packets.first().cmd
        val responseCode = getSSLPResponseCode(cmd)

        // Leftover partial replies from earlier commands are dropped, so only the packets of this
        // command are assembled.
        incomingSSLPPackets.clear()

        return sendSSLPPackets(packets)
            .doOnSuccess { SLog.d(TAG, "[sendSSLPCmd] result: %s", it) }
            .flatMap {
                // One resend pass: packets still unacknowledged are sent once more, and whatever
                // that second pass reports is not checked.
                when (it) {
                    is SendSSLPPacketsResult.Succeed -> Single.just(Unit)
                    is SendSSLPPacketsResult.Failed -> sendSSLPPackets(it.failedPackets)
                }
            }
            .zipWith(responses
                .filter { it.isExpectedResponse(responseCode) }
                .firstOrError()
                .doOnSubscribe { SLog.d(TAG, "[sendSSLPCmd] waiting for response to cmd %s", cmd) })
            .flatMap { mapSleResponse(it.second) }
            .doOnSuccess { SLog.d(TAG, "[sendSSLPCmd] response: %s", it) }
            .doOnError { handlePostCmdError(it) }
            .timeout(timeoutException.timeout, timeoutException.timeUnit, scheduler, Single.error(timeoutException))
    }

    /**
     * Example: with a null code any response matches. With a code, only an SleControlSSLPResponse
     * carrying that cmd, or any SleControlError, ends the wait.
     */
    private fun SleControl.isExpectedResponse(responseCode: Byte?): Boolean {
        return responseCode == null ||
                (this is SleControlSSLPResponse && cmd == responseCode) ||
                this is SleControlError
    }

    private fun sendSSLPPackets(packets: List<DataPacket>): Single<SendSSLPPacketsResult> {
        SLog.d(TAG, "[sendSSLPPackets] packets: %s", packets)

        // sentPackets holds packets written but not yet confirmed, and failedPackets holds those
        // that timed out. hasRoom starts true and turns false once SSLP_MAX_OPEN_PACKETS are open.
        val sentPackets = Collections.synchronizedList(arrayListOf<DataPacket>())
        val failedPackets = Collections.synchronizedList(arrayListOf<DataPacket>())
        val hasRoom = BehaviorSubject.createDefault(true)

        val acknowledgementsUpdated = acknowledgements
            .doOnNext { SLog.d(TAG, "[sendSSLPPackets] ack received: %s", it) }
            .doOnNext { ack ->
                synchronized(sentPackets) {
                    // A confirmation closes its packet in both lists, then hasRoom is recomputed
                    // so a waiting packet may go.
                    sentPackets.removeAll { packet -> SSLPCodec.isConfirmationFor(packet, ack) }
                }
                synchronized(failedPackets) {
                    failedPackets.removeAll { packet -> SSLPCodec.isConfirmationFor(packet, ack) }
                }
                hasRoom.onNext(sentPackets.size < SSLP_MAX_OPEN_PACKETS)
            }
            .map { Unit }

        // zip pairs each packet with one true from hasRoom. With 12 packets, the first 10 go out
        // at once, the 10th sets hasRoom false, and the 11th waits until a confirmation or a
        // timeout frees a slot.
        val sending = packets
            .toFlowable()
            .zipWith(hasRoom.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext { SLog.d(TAG, "[sendSSLPPackets] hasRoom: %s", it) }
                .filter { it })
            .map { it.first }
            .flatMapSingle { packet ->
                Completable
                    .fromAction {
                        SLog.d(TAG, "[sendSSLPPackets] sending packet: %s", packet)
                        // The packet counts as open before it is written, so the window includes
                        // packets still being written.
                        sentPackets.add(packet)
                        hasRoom.onNext(sentPackets.size < SSLP_MAX_OPEN_PACKETS)
                    }
                    .andThen(writeControl(packet)
                        .flatMap {
                            // After the write finishes, this waits up to
                            // SSLP_PACKET_TIMEOUT_MILLIS for the matching confirmation.
                            acknowledgements
                                .filter { ack -> SSLPCodec.isConfirmationFor(packet, ack) }
                                .take(1)
                                .singleOrError()
                                .timeout(
                                    SSLP_PACKET_TIMEOUT_MILLIS,
                                    TimeUnit.MILLISECONDS
                                )
                                .map { Unit }
                                .onErrorResumeNext {
                                    // A timeout moves the packet to failedPackets and frees its
                                    // slot without failing the pass; any other error, such as a
                                    // failed write, fails the whole send.
                                    if (it is java.util.concurrent.TimeoutException) {
                                        SLog.d(TAG, "[sendSSLPPackets] packet failed: %s", packet)
                                        failedPackets.add(packet)
                                        sentPackets.remove(packet)
                                        hasRoom.onNext(sentPackets.size < SSLP_MAX_OPEN_PACKETS)
                                        Single.just(Unit)
                                    } else {
                                        Single.error(it)
                                    }
                                }
                        })
            }
            .share()

        // acknowledgementsUpdated never completes, so takeUntil ends the merge when sending
        // completes. share lets merge and takeUntil use one subscription to sending, so each
        // packet is written once.
        return Flowable
            .merge(acknowledgementsUpdated, sending)
            .takeUntil(sending
                .ignoreElements()
                .andThen(Flowable.just(Unit)))
            .ignoreElements()
            .andThen(
                // The result is built once sending is over, so failed packets are taken into account
                Single.fromCallable<SendSSLPPacketsResult> {
                    if (failedPackets.isEmpty()) {
                        SendSSLPPacketsResult.Succeed
                    } else {
                        SendSSLPPacketsResult.Failed(failedPackets)
                    }
                }
            )
    }

    private fun mapSleResponse(cmdResult: SleControl): Single<ByteArray> {
        // SSLP and plain responses yield their data and SleControlError becomes an error. Any
        // other model throws IllegalStateException, which the calling flatMap turns into an error.
        return when (cmdResult) {
            is SleControlSSLPResponse -> {
                SLog.d(TAG, "[mapSSLPResponse] SleControlResponse: %s", cmdResult.data.contentToString())
                Single.just(cmdResult.data)
            }
            is SleControlResponse -> {
                SLog.d(TAG, "[mapSleResponse] SleControlResponse: %s", cmdResult.data.contentToString())
                Single.just(cmdResult.data)
            }
            is SleControlError -> {
                SLog.d(TAG, "[mapSleResponse] SleControlError: %s", cmdResult.error)
                Single.error(cmdResult.error)
            }
            else -> {
                SLog.d(TAG, "[mapSleResponse] unsupported response")
                error("$cmdResult is not supported")
            }
        }
    }

    private fun handlePostCmdError(it: Throwable) {
        // Only a BleDisconnectedException during an active session leads to disconnect and a
        // scheduled reconnect; other errors are left to the caller.
        when (it) {
            is BleDisconnectedException -> {
                val state = states.value
                if (state !is SleStateActive)
                    return SLog.w(TAG, "[handlePostCmdError] rejected (state is not Active): %s", state)

                SLog.w(TAG, "[handlePostCmdError] reconnect after disconnect address: %s",  state.address)
                reconnectAfterDisconnect(state.address)
            }
        }
    }

    /**
     * All these frames start with 0xF0. Mode and button down, hold and up go to CONTROL, and hold
     * and up add the time delta as a 4-byte little-endian int.
     */
    private fun postLocalMode(newMode: SleMode) = DataPacket
        .Builder()
        .putByte(0xF0.toByte())
        .putByte(0x03)
        .putByte(ModeCodec.encodeToByte(newMode))
        .build()
        .let { writeControl(it) }

    /**
     * A bare 0xF0 written to STATUS, not CONTROL.
     */
    private fun postRequestStatus() = DataPacket
        .Builder()
        .putByte(0xF0.toByte())
        .build()
        .let { writeStatus(it) }

    private fun postBtnDown() = DataPacket
        .Builder()
        .putByte(0xF0.toByte())
        .putByte(0x00)
        .build()
        .let { writeControl(it) }

    private fun postBtnHold(timeDelta: Int) = DataPacket
        .Builder()
        .putByte(0xF0.toByte())
        .putByte(0x01)
        .putIntLE(timeDelta)
        .build()
        .let { writeControl(it) }

    private fun postBtnUp(timeDelta: Int) = DataPacket
        .Builder()
        .putByte(0xF0.toByte())
        .putByte(0x02)
        .putIntLE(timeDelta)
        .build()
        .let { writeControl(it) }

    private fun writeStatus(data: DataPacket): Single<ByteArray> {
        return Single
            .defer {
                ensureConnected()
                    .flatMap { connection -> connection.writeCharacteristic(BleUuidExt.Service.Application.STATUS, data.data) }
            }
    }

    /**
     * defer runs ensureConnected at each subscription, so a Single built earlier still checks the
     * current state when used.
     */
    private fun writeControl(data: DataPacket): Single<ByteArray> {
        return Single
            .defer {
                ensureConnected()
                    .flatMap { connection -> connection.writeCharacteristic(BleUuidExt.Service.Application.CONTROL, data.data) }
                    .doOnSuccess { SLog.d(TAG, "[writeControl] data has been written: %s", data.data) }
            }
    }

    private fun ensureConnected(): Single<RxBleConnection> {
        // Reads the current state once per subscription, on scheduler. It fails with
        // SleDisconnectedException unless the state is Ready and a connection is stored.
        return states
            .firstOrError()
            .flatMap {
                val connection = rxBleConnection
                return@flatMap if (it is SleStateReady && connection != null)
                    Single.just(connection)
                else
                    Single.error(SleDisconnectedException())
            }
            .subscribeOn(scheduler)
    }

    private fun ensureBonded(bondManager: BondManager, address: String): Completable {
        return Completable
            .defer {
                // Bond state is read on each subscription, on scheduler; anything but BONDED fails
                // with SleUnpairedException.
                val bondState = bondManager.getBondState(address)

                return@defer if (bondState == BondState.BONDED) {
                    Completable.complete()
                } else {
                    Completable.error(SleUnpairedException(address))
                }
            }
            .subscribeOn(scheduler)
    }

}
