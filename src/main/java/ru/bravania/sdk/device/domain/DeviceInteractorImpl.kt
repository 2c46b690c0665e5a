/*
 * Runs a device-selection state machine (Idle, Undefined, Selected, Empty) that is driven by
 * session, selection and auth callbacks, each executed on the injected scheduler. Queries are
 * delegated to the repository, and most are observed on that scheduler. Whenever the selected
 * device is loaded or an address is assigned, the current BLE connection address may be persisted
 * as the device's pair. The blePairSaved flag is reset on each such subscription, and it allows at
 * most one pair check per reset.
 */
package ru.bravania.sdk.device.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.common.selected.OnSelectedListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.device.data.model.DeviceBlePair
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Bonded
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceMac
import ru.bravania.sdk.device.domain.model.DeviceMacEmpty
import ru.bravania.sdk.device.domain.model.DeviceMacImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl

private const val TAG = "DeviceInteractor"

class DeviceInteractorImpl(
    private val repository: DeviceRepository,
    private val scheduler: Scheduler
) : DeviceInteractor,
    SessionListener,
    OnSelectedListener,
    AuthListener {

    private val disposables = Disposables()
    /**
     * Starts at Idle, which means no session. A session start moves it to Undefined and then to
     * Selected or Empty. A session stop returns it to Idle, and losing auth forces Empty.
     */
    private val states = BehaviorSubject.createDefault<State>(StateIdle)
    /**
     * Shared by both address setters, getSelected and saveBlePair. The device-based check claims
     * it with compareAndSet(false, true), so repeated device emissions do not re-read or re-save
     * the pair.
     */
    private val blePairSaved = AtomicBoolean(false)

    /**
     * The BehaviorSubject hands each new collector the current state first. LATEST means a slow
     * collector skips intermediate states and receives only the newest one.
     */
    override val state: Flowable<State> get() = states.toFlowable(BackpressureStrategy.LATEST)

    override fun getSelectedDeviceLocal(): Maybe<Device> = repository.getSelectedLocal().observeOn(scheduler)

    /**
     * Unlike the neighbouring lookups, this one has no observeOn, so the result arrives on
     * whatever thread the repository uses. The same holds for saveBlePair and getBlePair.
     */
    override fun getRemoteDevice(deviceId: Long): Single<Device> = repository.getRemoteDevice(deviceId)

    override fun getDevice(deviceId: Long): Single<Device> = repository.getDevice(deviceId).observeOn(scheduler)

    override fun getDevices(deviceIds: List<Long>): Single<List<Device>> = repository.getDevices(deviceIds).observeOn(scheduler)

    override fun getBonded(deviceId: Long): Single<List<Bonded>> = repository.getBonded(deviceId).observeOn(scheduler)

    /**
     * The flag is cleared when the chain is subscribed, and the repository write runs first. The
     * pair step is built when this method is called, so the state it inspects is the one current
     * at that moment.
     */
    override fun setAddress(deviceId: Long, address: DeviceMac): Completable {
        return repository.setAddress(deviceId, address)
            .doOnSubscribe { blePairSaved.set(false) }
            .observeOn(scheduler)
            .andThen(saveBlePairIfNeeded(deviceId, address))
    }

    override fun setAddressStateAware(deviceId: Long, address: DeviceMac, timeoutMs: Long): Completable {
        return repository.setAddressStateAware(deviceId, address, timeoutMs)
            .doOnSubscribe { blePairSaved.set(false) }
            .observeOn(scheduler)
            .andThen(saveBlePairIfNeeded(deviceId, address))
    }

    /**
     * An empty address stores a pair with an empty address string for the device. Any other
     * address triggers a pair check only if the current state is Selected with a non-null device.
     * That check's emitted Device is discarded, and every other state completes at once.
     */
    private fun saveBlePairIfNeeded(deviceId: Long, address: DeviceMac): Completable =
        when (address) {
            is DeviceMacEmpty -> saveBlePair(DeviceBlePair(deviceId, "")).doOnComplete { blePairSaved.set(true) }
            else -> when (val currentState = states.value) {
                is StateSelected -> currentState.device?.let { saveBlePairIfNeeded(it).doOnSuccess { blePairSaved.set(true) }.ignoreElement() }
                        ?: Completable.complete()
                else -> Completable.complete()
            }
        }

    override fun getAddresses(): Single<List<String>> = repository.getAddresses().observeOn(scheduler)

    /**
     * Only an Idle state accepts a session start. Publishing Undefined before loading means a
     * second start arriving meanwhile is rejected.
     */
    override fun onSessionStarted() = execute(scheduler) {
        SLog.d(TAG, "[onSessionStarted] no args")

        val currentState = states.value
        if (currentState is StateIdle) {
            states.publish(StateUndefined)
            getSelected()
        } else SLog.d(TAG, "[onSessionStarted] rejected (state is not Idle): %s", currentState)
    }

    /**
     * Tracked subscriptions are released before Idle is published, so a pending load or recovery
     * cannot publish a state after the stop.
     */
    override fun onSessionStopped() = execute(scheduler) {
        SLog.d(TAG, "[onSessionStopped] no args")

        val currentState = states.value
        if (currentState is StateIdle) {
            SLog.d(TAG, "[onSessionStopped] rejected (state is Idle): %s", currentState)
        } else {
            disposables.release()
            states.publish(StateIdle)
        }
    }

    /**
     * Selections made while Idle are ignored. Otherwise the stored pair is pushed back to the
     * repository and the selected device is reloaded, each under its own disposable id.
     */
    override fun onSelected(deviceId: Long) = execute(scheduler) {
        SLog.d(TAG, "[onSelected] deviceId: %s", deviceId)

        val currentState = states.value
        if (currentState is StateIdle) {
            SLog.d(TAG, "[onSelected] rejected (state is Idle): %s", currentState)
        } else {
            recoverBlePair(deviceId)
            getSelected()
        }
    }

    override fun onAuthenticated() = execute(scheduler) {
        SLog.d(TAG, "[onAuthenticated] no args")
        Unit
    }

    /**
     * Idle is kept rather than replaced by Empty, so a later onSessionStarted still passes its
     * Idle check. An already Empty state needs no change.
     */
    override fun onUnauthenticated() = execute(scheduler) {
        SLog.d(TAG, "[onUnauthenticated] no args")

        when (val currentState = states.value) {
            is StateIdle,
            is StateEmpty -> SLog.d(TAG, "[onUnauthenticated] rejected (state is Idle or Empty): %s", currentState)
            else -> {
                disposables.release()
                states.publish(StateEmpty)
            }
        }
    }

    /**
     * The flag is set on success, so a later device-based check in the same cycle finds it already
     * claimed and skips saving.
     */
    override fun saveBlePair(deviceBlePair: DeviceBlePair): Completable = repository.saveBlePair(deviceBlePair)
        .doOnComplete { blePairSaved.set(true) }

    override fun getBlePair(deviceId: Long): Single<DeviceBlePair> = repository.getBlePair(deviceId)

    /**
     * Every device the repository emits goes through the pair check and is then published as
     * Selected, with telemetry trimmed to the supported features. Any error ends the stream and
     * publishes Empty.
     */
    private fun getSelected() {
        disposables.add(ID_GET_SELECTED, repository.getSelected()
            .observeOn(scheduler)
            .doOnSubscribe { blePairSaved.set(false) }
            .doOnSubscribe { SLog.d(TAG, "[getSelected] no args") }
            .flatMapSingle { device -> saveBlePairIfNeeded(device) }
            .doOnError { SLog.e(TAG, "[getSelected] failed: %s", it) }
            .subscribe(
                { states.publish(StateSelected(it.adjustTelemetry())) },
                { states.publish(StateEmpty) }
            ))
    }

    /**
     * A pair is written only when the status is established, the BLE connection is established,
     * its serial equals the device serial, and the flag is claimed. A failed pair read counts as
     * an empty address. For example, a stored "" against a connection address X saves X, while a
     * stored X saves nothing. Either way the same device is emitted.
     */
    private fun saveBlePairIfNeeded(device: Device): Single<Device> = when (val deviceStatus = device.status) {
        is StatusEstablished -> when (val bleConnection = deviceStatus.bleConnection) {
            is BleConnectionEstablished -> when {
                device.serial == bleConnection.serial &&
                    blePairSaved.compareAndSet(false, true)
                -> getBlePair(device.id)
                    .onErrorReturn { DeviceBlePair(device.id, "") }
                    .flatMapCompletable { pair ->
                        if (pair.address != bleConnection.address) saveBlePair(
                            DeviceBlePair(
                                device.id,
                                bleConnection.address
                            )
                        )
                        else Completable.complete()
                    }
                    .andThen(Single.just(device))
                else -> Single.just(device)
            }
            else -> Single.just(device)
        }
        else -> Single.just(device)
    }

    /**
     * The stored address is re-applied to the repository, with "" mapped to DeviceMacEmpty.
     * onErrorComplete swallows any read or write failure, so selection handling goes on without a
     * restored address.
     */
    private fun recoverBlePair(deviceId: Long) {
        disposables.add(ID_RECOVER_BLE_PAIR, repository.getBlePair(deviceId)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[recoverBlePair] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[recoverBlePair] pair: %s", it) }
            .flatMapCompletable { pair ->
                repository.setAddress(deviceId, if (pair.address == BLE_ADDRESS_EMPTY) DeviceMacEmpty else DeviceMacImpl(pair.address))
            }
            .onErrorComplete()
            .subscribe(
                { SLog.v(TAG, "[recoverBlePair] completed") },
                { SLog.e(TAG, "[recoverBlePair] failed: %s", it) }
            ))
    }
}

/**
 * These keys identify the two tracked subscriptions inside disposables.
 */
private const val ID_GET_SELECTED = 1
private const val ID_RECOVER_BLE_PAIR = 2

private const val BLE_ADDRESS_EMPTY = ""

/**
 * Compares the new state with the current one using ==, so an equal state, such as Empty published
 * while already Empty, is logged and never emitted to subscribers.
 */
internal fun BehaviorSubject<State>.publish(state: State) {
    val current = value
    if (current == state) {
        SLog.w(TAG, "[publish] skip; same state: %s", state)
    } else {
        SLog.i(TAG, "[publish] %s <= %s", state, current)
        onNext(state)
    }
}

/**
 * Copies the device with its telemetry adjusted by the supportedFeatures flags, geo for GPS and
 * gsm for GSM. A TelemetryEmpty is returned as it is.
 */
internal fun Device.adjustTelemetry(): Device =
    copy(
        telemetry = telemetry.updateGsmGps(
            gpsSupported = supportedFeatures.geo,
            gsmSupported = supportedFeatures.gsm
        )
    )

// Replaces GSM / GPS readings with empty values when the device doesn't support them
private fun Telemetry.updateGsmGps(gpsSupported: Boolean, gsmSupported: Boolean): Telemetry = when (this) {
    is TelemetryEmpty ->
        this
    is TelemetryImpl ->
        copy(
            gsm = if (gsmSupported) gsm else SignalLevelEmpty,
            gps = if (gpsSupported) gps else SatelliteCountEmpty
        )
}
