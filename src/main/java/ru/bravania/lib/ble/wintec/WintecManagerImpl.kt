/*
 * Drives a Bluetooth connection to one Wintec device as a state machine: the current state lives
 * in a BehaviorSubject and is exposed as states. start registers listeners for adapter state,
 * client connection state, incoming updates and incoming requests, then calls connect. connect
 * checks the adapter and bonding before client.connect, and retries after RECONNECT_DELAY_SECONDS
 * unless the device is unpaired or the adapter is off. Handlers move onto the injected scheduler
 * and read state.value there, and subscriptions stored under the KEY_ constants are released
 * whenever the state becomes Idle. The public request methods go through ensureConnected and fail
 * with BluetoothDisconnectedException unless the state is Connected when they are subscribed.
 */
package ru.bravania.lib.ble.wintec

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapter
import ru.bravania.lib.ble.wintec.bluetooth.BluetoothState
import ru.bravania.lib.ble.wintec.exception.BluetoothAlreadyConnectedException
import ru.bravania.lib.ble.wintec.exception.BluetoothDisabledException
import ru.bravania.lib.ble.wintec.exception.BluetoothDisconnectedException
import ru.bravania.lib.ble.wintec.exception.BluetoothUnpairedException
import ru.bravania.lib.ble.wintec.model.DeviceInfo
import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfo
import ru.bravania.lib.ble.wintec.protocol.WintecClient
import ru.bravania.lib.ble.wintec.protocol.model.ClientStateConnected
import ru.bravania.lib.ble.wintec.protocol.model.ClientStateDisconnected
import ru.bravania.lib.ble.wintec.protocol.model.WintecBleErrorUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecCmdRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecGetSettingsRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecGetStatusRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecMainErrorUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecPingRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecPongResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecSetSettingsRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecSlaveTagRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecSlaveTagResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecUpdate
import ru.bravania.lib.ble.wintec.state.ReasonBluetoothDisabled
import ru.bravania.lib.ble.wintec.state.WintecState
import ru.bravania.lib.ble.wintec.state.WintecStateActive
import ru.bravania.lib.ble.wintec.state.WintecStateConnectFailed
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.lib.ble.wintec.state.WintecStateConnecting
import ru.bravania.lib.ble.wintec.state.WintecStateDisconnected
import ru.bravania.lib.ble.wintec.state.WintecStateDisconnecting
import ru.bravania.lib.ble.wintec.state.WintecStateIdle
import ru.bravania.lib.ble.wintec.state.WintecStateOnHold
import ru.bravania.lib.ble.wintec.state.WintecStateUnpaired
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute

/**
     * Бизнес-логика для управления иммобилайзером Wintec
     */
class WintecManagerImpl constructor(
    private val adapter: BluetoothAdapter,
    private val client: WintecClient,
    private val scheduler: Scheduler
) : WintecManager {

    /**
     * Stores the long-running subscriptions, each added under one of the KEY_ constants;
     * listenState releases this store when the state becomes Idle, so everything start and connect
     * register here is dropped together.
     */
    private val disposables = Disposables()
    /**
     * Holds the current state, starting at Idle; handlers read it through state.value and new
     * values go in through publish or publishIfConnected.
     */
    private val state = BehaviorSubject.createDefault<WintecState>(WintecStateIdle)

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so ensureConnected's
     * firstOrError gets the current state at once instead of waiting for the next change; BUFFER
     * keeps every transition for a slow subscriber.
     */
    override val states: Flowable<WintecState> = state.toFlowable(BackpressureStrategy.BUFFER)!!

    init {
        // Runs at construction, so the reset on Idle is in place before start can be called; the
        // default Idle replayed by the subject also triggers one release.
        listenState()
    }

    private fun listenState() {
        // This subscription is not stored in disposables, so the release it triggers does not
        // cancel this listener itself.
        states
            .observeOn(scheduler)
            .subscribe { state ->
                if (state is WintecStateIdle) {
                    SLog.i(TAG, "[listenState] cancel all pending operations")

                    // Reached for the initial Idle and after a completed disconnect, which
                    // publishes Disconnected and then Idle; dropping the listeners registered by
                    // start lets the next start register fresh ones.
                    disposables.release()
                }
            }
    }

    /**
     * Запускаем прослушиватели состояния Bluetooth-адаптера, соединения,
     * обновлений и запросов, затем подключаемся к устройству
     */
    override fun start(address: String) {
        // The body runs through execute on the scheduler, so the Idle check and the listener setup
        // happen where every state handler runs.
        execute(scheduler) {
            SLog.v(TAG, "[start] address: %s", address)

            val currentState = state.value
            // Only Idle may start; a start while Connecting, Connected or OnHold is logged and
            // ignored, so the listeners are not registered a second time.
            if (currentState !is WintecStateIdle) {
                SLog.w(TAG, "[start] rejected (state is not Idle): %s", currentState)

                return@execute
            }

            // Listeners are registered before connect so that connection-state changes, updates
            // and requests caused by client.connect are observed; connect publishes Connecting
            // itself when its chain is subscribed.
            listenBluetoothState()
            listenConnectionState()
            listenUpdates()
            listenRequests()
            connect(address)
        }
    }

    /**
     * Отключаемся от иммобилайзера
     */
    override fun stop() {
        execute(scheduler) {
            val currentState = state.value
            SLog.v(TAG, "[stop] state: %s", currentState)

            // stop requires an Active state, because disconnect needs that state's address; every
            // other state is logged and ignored.
            if (currentState !is WintecStateActive) {
                SLog.w(TAG, "[stop] rejected (state is not Active): %s", currentState)

                return@execute
            }

            // disconnect publishes Disconnecting at once and reaches Idle only when
            // client.disconnect completes.
            disconnect(currentState.address)
        }
    }

    /**
     * Посылаем основную команду иммобилайзеру
     *
     * Если bluetooth-лента разъединена - завершаемся с ошибкой
     * [BluetoothDisconnectedException]
     *
     * @param cmd Основная команда
     */
    override fun sendCmd(cmd: WintecCmd): Completable = ensureConnected()
        .doOnSubscribe { SLog.d(TAG, "[sendCmd] cmd: %s", cmd) }
        .flatMap { currentState ->
            client.post(WintecCmdRequest(cmd = cmd))
                .map { it.status }
                .observeOn(scheduler)
                .doOnSuccess { status -> state.publishIfConnected(currentState.copy(status = status)) }
        }
        .doOnSuccess { status -> SLog.d(TAG, "[sendCmd] succeed: %s", status) }
        .doOnError { error -> SLog.e(TAG, "[sendCmd] failed: %s", error) }
        .ignoreElement()!!

    /**
     * Запрашиваем статус иммобилайзера
     *
     * Если bluetooth-лента разъединена - завершаемся с ошибкой
     * [BluetoothDisconnectedException]
     */
    override fun requestStatus(): Completable = ensureConnected()
        .doOnSubscribe { SLog.d(TAG, "[getStatus] no args") }
        .flatMap { currentState ->
            client.post(WintecGetStatusRequest())
                .map { it.status }
                .observeOn(scheduler)
                .doOnSuccess { status -> state.publishIfConnected(currentState.copy(status = status)) }
        }
        .doOnSuccess { status -> SLog.d(TAG, "[getStatus] succeed: %s", status) }
        .doOnError { error -> SLog.e(TAG, "[getStatus] failed: %s", error) }
        .ignoreElement()!!

    /**
     * Получаем информацию об иммобилайзере
     *
     * Если bluetooth-лента разъединена - завершаемся с ошибкой
     * [BluetoothDisconnectedException]
     */
    override fun getDeviceInfo(): Single<DeviceInfo> = ensureConnected()
        .doOnSubscribe { SLog.d(TAG, "[getDeviceInfo] no args") }
        .flatMap { client.readDeviceInfo() }
        .observeOn(scheduler)
        .doOnSuccess { deviceInfo -> SLog.d(TAG, "[getDeviceInfo] succeed: %s", deviceInfo) }
        .doOnError { error -> SLog.e(TAG, "[getDeviceInfo] failed: %s", error) }!!

    /**
     * Получаем настройки иммобилайзера
     *
     * Если bluetooth-лента разъединена - завершаемся с ошибкой
     * [BluetoothDisconnectedException]
     */
    override fun getSettings(): Single<WintecSettingsInfo> = ensureConnected()
        .doOnSubscribe { SLog.d(TAG, "[getSettings] no args") }
        .flatMap { client.post(WintecGetSettingsRequest()) }
        .map { it.settings }
        .observeOn(scheduler)
        .doOnSuccess { settings -> SLog.v(TAG, "[getSettings] succeed: %s", settings) }
        .doOnError { error -> SLog.e(TAG, "[getSettings] failed: %s", error) }!!

    /**
     * Изменяем настройки иммобилайзера
     *
     * Если bluetooth-лента разъединена - завершаемся с ошибкой
     * [BluetoothDisconnectedException]
     */
    override fun setSettings(settings: WintecSettingsInfo): Single<WintecSettingsInfo> = ensureConnected()
        .doOnSubscribe { SLog.d(TAG, "[getSettings] no args") }
        .flatMap { client.post(WintecSetSettingsRequest(settings = settings)) }
        .map { it.settings }
        .observeOn(scheduler)
        .doOnSuccess { info -> SLog.d(TAG, "[getSettings] succeed: %s", info) }
        .doOnError { error -> SLog.e(TAG, "[getSettings] failed: %s", error) }!!

    /**
     * Подключаемся к иммобилайзеру
     *
     * Перед подключением проверяем, что адаптер включён и устройство спарено.
     *
     * Если bluetooth-лента уже соединена
     * [BluetoothAlreadyConnectedException] - закрываем соединение
     * и планируем повторное подключение.
     *
     * Если устройство не спарено [BluetoothUnpairedException] -
     * публикуем состояние Unpaired и останавливаемся.
     *
     * Если адаптер выключен [BluetoothDisabledException] -
     * переходим в состояние OnHold.
     *
     * Во всех прочих случаях планируем повторное подключение.
     */
    private fun connect(address: String) {
        // The steps run in order and stop at the first failure: adapter enabled, device bonded to
        // this address, then client.connect; the failing step's exception selects the branch in
        // the error callback.
        adapter.ensureBluetoothEnabled()
            .andThen(adapter.ensureBonded(address))
            .andThen(client.connect(address))
            .doOnSubscribe {
                SLog.d(TAG, "[connect] address: %s", address)

                // Published from doOnSubscribe, when the chain starts on the scheduler, so
                // handleConnected and handleDisconnected see Connecting while client.connect is
                // running.
                state.publish(WintecStateConnecting(address))
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe({
                SLog.d(TAG, "[connect] completed(%s)", address)

                // handleConnected may already have published Connected from the client's
                // connection state; publishing it here as well means the state reaches Connected
                // whichever signal arrives first.
                state.publish(WintecStateConnected(address))

                // Runs after Connected is published, so the ensureConnected check inside
                // requestStatus passes and the reply's status is merged into the Connected state.
                doRequestStatus()
            }, { error ->
                SLog.e(TAG, "[connect] failed(%s): %s", address, error)

                // In the error callback, ConnectFailed is published first; the branch below may
                // then add OnHold or Unpaired, and observers see both states in that order.
                state.publish(WintecStateConnectFailed(address, error))

                // Example: a BluetoothUnpairedException gives ConnectFailed, then Unpaired, then
                // stop(); any exception not named below falls to else and is retried 2 seconds
                // later.
                when (error) {
                    is BluetoothDisabledException -> state.publish(
                        WintecStateOnHold(address, ReasonBluetoothDisabled)
                    )

                    is BluetoothUnpairedException -> {
                        state.publish(WintecStateUnpaired(address))

                        // stop() is queued through execute and acts only if the state at that
                        // moment is Active, using that state's address.
                        stop()
                    }

                    is BluetoothAlreadyConnectedException -> {
                        // This closes the client's current connection, which may belong to the
                        // address carried by the exception rather than the address being connected.
                        client.disconnect()
                            .observeOn(scheduler)
                            .doOnError { e -> SLog.e(TAG, "[connect] disconnection failed(%s): %s", error.address, e) }
                            .onErrorComplete()
                            .subscribe { scheduleReconnect(address) }
                            .also { disposables.add(KEY_DISCONNECT, it) }
                    }

                    else -> {
                        SLog.report(error.wrap("connect"))

                        // Any other failure is reported and retried after RECONNECT_DELAY_SECONDS,
                        // so the cycle continues until a connect succeeds or one of the branches
                        // above applies.
                        scheduleReconnect(address)
                    }
                }
            })
            .also { disposables.add(KEY_CONNECT, it) }
    }

    /**
     * Вызываем получение статуса после установления соединения
     *
     * Ошибки получения статуса игнорируются
     */
    private fun doRequestStatus() {
        // Called only from connect's success callback, right after Connected is published.
        SLog.d(TAG, "[doRequestStatus] no args")

        // onErrorComplete swallows a failed status read so that it produces no error signal for
        // connect; the subscription is kept under KEY_REQUEST_STATUS.
        requestStatus()
            .observeOn(scheduler)
            .onErrorComplete()
            .subscribe()
            .also { disposables.add(KEY_REQUEST_STATUS, it) }
    }

    /**
     * Отключаемся от иммобилайзера
     */
    private fun disconnect(address: String) {
        // Published on the calling thread before client.disconnect is subscribed, so observers see
        // Disconnecting for the whole teardown.
        state.publish(WintecStateDisconnecting(address))

        client.disconnect()
            .doOnSubscribe {
                SLog.d(TAG, "[disconnect] address: %s", address)
            }
            .observeOn(scheduler)
            .subscribe({
                SLog.d(TAG, "[disconnect] completed(%s)", address)

                // Disconnected and Idle are published in this order; Idle makes listenState
                // release the stored subscriptions, including the listeners registered by start.
                state.publish(WintecStateDisconnected(address))
                state.publish(WintecStateIdle)
            }, { error ->
                SLog.e(TAG, "[disconnect] failed(%s): %s", address, error)
                // On failure only logging and a report happen; no new state is published.
                SLog.report(error.wrap("disconnect"))
            })
            .also { disposables.add(KEY_DISCONNECT, it) }
    }

    /**
     * Повторное подключение планируется через [RECONNECT_DELAY_SECONDS] секунды
     */
    private fun scheduleReconnect(address: String) {
        // Called from connect's error branches, after the adapter turns back on in OnHold, and
        // after an unexpected drop in handleDisconnected.
        SLog.w(TAG, "[scheduleReconnect] address: %s", address)

        // Example: a failure at 10 s starts a timer that calls connect at 12 s on the scheduler;
        // the timer is stored under KEY_CONNECT, the key connect also uses for its own
        // subscription.
        Completable.timer(RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS, scheduler)
            .subscribe { connect(address) }
            .also { disposables.add(KEY_CONNECT, it) }
    }

    /**
     * Прослушиваем изменения состояния Bluetooth-адаптера
     *
     * Если Bluetooth-адаптер включился - планируем повторное подключение к устройству.
     * Если Bluetooth-адаптер выключен - закрываем соединение с устройством и помещаем
     * WintecManager в OnHold.
     */
    private fun listenBluetoothState() {
        // Stored under KEY_BLUETOOTH_STATE, so it is released with the other listeners when the
        // state returns to Idle.
        adapter.listenState()
            .observeOn(scheduler)
            .doOnError { error -> SLog.e(TAG, "[listenBluetoothState] failed: %s", error) }
            .doOnNext { bluetoothState -> SLog.i(TAG, "[listenBluetoothState] next: %s", bluetoothState) }
            .subscribe({
                // Only the completed transitions TURNING_ON to ON and TURNING_OFF to OFF are
                // handled; any other pair of old and new values is ignored.
                if (it.old == BluetoothState.TURNING_ON
                    && it.new == BluetoothState.ON
                ) {
                    val currentState = state.value

                    SLog.v(TAG, "[listenBluetoothState] state: %s", currentState)

                    // Reconnecting on ON happens only from OnHold, which is published by connect
                    // on BluetoothDisabledException and by the OFF branch below.
                    if (currentState !is WintecStateOnHold) {
                        SLog.w(TAG, "[listenBluetoothState] rejected (state is not OnHold): %s", currentState)

                        return@subscribe
                    }

                    scheduleReconnect(currentState.address)
                } else if (it.old == BluetoothState.TURNING_OFF
                    && it.new == BluetoothState.OFF
                ) {
                    val currentState = state.value

                    SLog.v(TAG, "[listenBluetoothState] state: %s", currentState)

                    // Only an Active state has a connection and an address to put on hold; any
                    // other state is left unchanged when the adapter turns off.
                    if (currentState !is WintecStateActive) {
                        SLog.w(TAG, "[listenBluetoothState] rejected (state is not Active): %s", currentState)

                        return@subscribe
                    }

                    // OnHold is published before client.disconnect, so the client's Disconnected
                    // event reaches handleDisconnected as OnHold and is rejected instead of
                    // scheduling a reconnect while the adapter is off.
                    state.publish(WintecStateOnHold(currentState.address, ReasonBluetoothDisabled))

                    // This disconnect is not stored in disposables, and its outcome is only
                    // logged.
                    client.disconnect()
                        .observeOn(scheduler)
                        .subscribe({
                            SLog.d(TAG, "[listenBluetoothState] disconnected(%s)", currentState.address)
                        }, { error ->
                            SLog.e(TAG, "[listenBluetoothState] disconnection failed(%s): %s", currentState.address, error)
                        })
                }
            }, { error -> SLog.report(error.wrap("listenBluetoothState")) })
            .also { disposables.add(KEY_BLUETOOTH_STATE, it) }
    }

    /**
     * Прослушиваем изменения соединения bluetooth
     *
     * Если bluetooth-лента соединилась - переходим в состояние Connected.
     * Если bluetooth-лента разъединилась - публикуем Disconnected
     * и планируем повторное подключение.
     */
    private fun listenConnectionState() {
        // Client connection events are translated into manager states here; a Connected event only
        // confirms an attempt, and a Disconnected event may start a reconnect.
        client.connectionState
            .observeOn(scheduler)
            .doOnError { error -> SLog.e(TAG, "[listenConnectionState] failed: %s", error) }
            .doOnNext { clientState -> SLog.i(TAG, "[listenConnectionState] next: %s", clientState) }
            .subscribe({ clientState ->
                state.value?.let {
                    // A null state value is skipped, and the when ignores any client state other
                    // than Connected and Disconnected.
                    when (clientState) {
                        is ClientStateConnected -> handleConnected(it)
                        is ClientStateDisconnected -> handleDisconnected(it)
                    }
                }
            }, { error -> SLog.report(error.wrap("listenConnectionState")) })
            .also { disposables.add(KEY_CONNECTION_STATE, it) }
    }

    /**
     * Мы наконец соединились с лентой
     */
    private fun handleConnected(state: WintecState) {
        SLog.d(TAG, "[handleConnected] state: %s", state)

        // Only Connecting is promoted, so a Connected event arriving in any other state changes
        // nothing.
        if (state !is WintecStateConnecting) {
            SLog.w(TAG, "[handleConnected] rejected (state is not Connecting): %s", state)

            return
        }

        this.state.publish(WintecStateConnected(state.address))
    }

    /**
     * Мы наконец разъединились с лентой
     */
    private fun handleDisconnected(state: WintecState) {
        SLog.d(TAG, "[handleDisconnected] state: %s", state)

        // The guards run in order: non-Active states, then OnHold (reconnecting waits for the
        // adapter to turn on), then Connecting (connect's own callbacks handle that attempt);
        // whatever remains is treated as an unexpected drop.
        if (state !is WintecStateActive) {
            SLog.w(TAG, "[handleDisconnected] rejected (state is not Active): %s", state)

            return
        }

        if (state is WintecStateOnHold) {
            SLog.w(TAG, "[handleDisconnected] rejected (state is OnHold)")

            return
        }

        if (state is WintecStateConnecting) {
            SLog.w(TAG, "[handleDisconnected] rejected (state is Connecting)")

            return
        }

        val address = state.address
        // Example: a connection to address A drops while Connected, so Disconnected(A) is
        // published and connect(A) runs 2 seconds later.
        this.state.publish(WintecStateDisconnected(address))

        scheduleReconnect(address)
    }

    /**
     * Прослушиваем входящие обновления от иммобилайзера.
     */
    private fun listenUpdates() {
        // Stored under KEY_UPDATES; each update is handled on the scheduler after it is logged.
        client.updates
            .observeOn(scheduler)
            .doOnError { error -> SLog.e(TAG, "[listenUpdates] failed: %s", error) }
            .doOnNext { update -> SLog.i(TAG, "[listenUpdates] next: %s", update) }
            .subscribe({ handleUpdate(it) }, { error -> SLog.report(error.wrap("listenUpdates")) })
            .also { disposables.add(KEY_UPDATES, it) }
    }

    /**
     * Обрабатываем пришедшие обновления от иммобилайзера.
     */
    private fun handleUpdate(update: WintecUpdate) {
        SLog.v(TAG, "[handleUpdate] update: %s", update)

        val currentState = state.value

        // Updates are dropped unless the state is Connected, because the new status is merged into
        // that state's copy.
        if (currentState !is WintecStateConnected) {
            SLog.w(TAG, "[handleUpdate] rejected (state is not Connected): %s", currentState)

            return
        }

        // Only WintecStatusUpdate changes the state; main and BLE error updates are only logged.
        when (update) {
            is WintecStatusUpdate -> {
                // copy keeps the address and replaces only the status.
                state.publish(currentState.copy(status = update.status))
            }

            is WintecMainErrorUpdate -> {
                // TODO: should handle this update
                SLog.e(TAG, "[handleUpdate] unsupported mainErrorUpdate")
            }

            is WintecBleErrorUpdate -> {
                // TODO: should handle this update
                SLog.e(TAG, "[handleUpdate] unsupported bleErrorUpdate")
            }
        }
    }

    /**
     * Прослушиваем входящие запросы от иммобилайзера.
     */
    private fun listenRequests() {
        // Stored under KEY_REQUESTS; each request from the device is logged and then answered by
        // handleRequest.
        client.requests
            .observeOn(scheduler)
            .doOnError { error -> SLog.e(TAG, "[listenRequests] failed: %s", error) }
            .doOnNext { request -> SLog.i(TAG, "[listenRequests] next: %s", request) }
            .subscribe({ handleRequest(it) }, { error -> SLog.report(error.wrap("listenRequests")) })
            .also { disposables.add(KEY_REQUESTS, it) }
    }

    /**
     * Обрабатываем пришедшие запросы от иммобилайзера.
     */
    private fun handleRequest(request: WintecRequest<*>) {
        SLog.v(TAG, "[handleRequest] request: %s", request)

        // Each reply reuses the request's id; send errors are logged and swallowed, and neither
        // reply's subscription is stored in disposables.
        when (request) {
            is WintecSlaveTagRequest -> {
                // Example: a request with delay 3 is answered 3 seconds later, timed on the
                // scheduler, with a WintecSlaveTagResponse carrying the same id.
                Completable.timer(request.delay.toLong(), TimeUnit.SECONDS, scheduler)
                    .andThen(client.send(WintecSlaveTagResponse(request.id)))
                    .doOnError { error -> SLog.e(TAG, "[handleSlaveTagRequest] failed: %s", error) }
                    .onErrorComplete()
                    .subscribe()
            }

            is WintecPingRequest -> {
                // A ping is answered at once, with no delay and no state check.
                client.send(WintecPongResponse(request.id))
                    .observeOn(scheduler)
                    .doOnError { error -> SLog.e(TAG, "[handlePingRequest] failed: %s", error) }
                    .onErrorComplete()
                    .subscribe()
            }

            else -> Unit
        }
    }

    /**
     * Выполняем последующий код только если bluetooth-лента соединена с иммобилайзером.
     * Иначе возвращаем [BluetoothDisconnectedException]
     */
    private fun ensureConnected(): Single<WintecStateConnected> {
        // firstOrError takes the subject's replayed current state when the Single is subscribed,
        // not when it is built; a Connecting state fails immediately with
        // BluetoothDisconnectedException instead of waiting for Connected.
        return states.firstOrError()
            .flatMap {
                if (it is WintecStateConnected) {
                    // The Connected value passed on is a snapshot; sendCmd and requestStatus copy
                    // it with the reply's status and hand the copy to publishIfConnected.
                    Single.just(it)
                } else {
                    Single.error<WintecStateConnected>(BluetoothDisconnectedException)
                }
            }
            .subscribeOn(scheduler)
    }

    companion object {

        private const val TAG = "WintecManager"

        /**
         * Seconds that scheduleReconnect waits before calling connect.
         */
        private const val RECONNECT_DELAY_SECONDS = 2L

        // Ключи операций в disposables
        private const val KEY_CONNECT = 1
        /**
         * Each key names one slot in disposables; KEY_CONNECT is shared by connect and
         * scheduleReconnect, and KEY_DISCONNECT by disconnect and the recovery from
         * BluetoothAlreadyConnectedException in connect.
         */
        private const val KEY_DISCONNECT = 2
        private const val KEY_BLUETOOTH_STATE = 3
        private const val KEY_CONNECTION_STATE = 4
        private const val KEY_UPDATES = 5
        private const val KEY_REQUESTS = 6
        private const val KEY_REQUEST_STATUS = 7
    }
}
