/*
 * Keeps one device record current by combining the local database (DeviceDAO), a remote protocol
 * stream (deviceProtocol) and a per-device Bluetooth manager. getSelected reads the selected
 * device and clears its cached status, then follows the GSM and BLE streams. Each value is folded
 * into a per-subscription AtomicReference by source-specific merge rules, written back through the
 * DAO and emitted. Two subjects are shared between calls: addressChanged tells a running BLE
 * stream to restart or stop its manager, and bleConnectionState holds the latest BLE connection
 * state. The file-level merge functions pick, field by field, which source wins, and treat a
 * missing timestamp as zero.
 */
package ru.bravania.sdk.device.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.reactive.concatDependant
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManager
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager
import ru.bravania.sdk.device.data.bluetooth.exception.BleDeviceNotHIDException
import ru.bravania.sdk.device.data.model.ConnectionState
import ru.bravania.sdk.device.data.model.DeviceBlePair
import ru.bravania.sdk.device.data.model.DeviceComposed
import ru.bravania.sdk.device.data.model.DeviceDistinct
import ru.bravania.sdk.device.data.model.SourceComposed
import ru.bravania.sdk.device.data.model.SourceLocal
import ru.bravania.sdk.device.data.model.SourceRemoteBle
import ru.bravania.sdk.device.data.model.SourceRemoteGsm
import ru.bravania.sdk.device.data.model.StateConnected
import ru.bravania.sdk.device.data.model.StateIdle
import ru.bravania.sdk.device.data.model.StateOnHold
import ru.bravania.sdk.device.data.model.StateUnpaired
import ru.bravania.sdk.device.domain.DeviceRepository
import ru.bravania.sdk.device.domain.model.BleConnectionUnpaired
import ru.bravania.sdk.device.domain.model.Bonded
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceMac
import ru.bravania.sdk.device.domain.model.DeviceMacImpl
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.copy
import java.util.Date
import ru.bravania.sdk.device.data.model.SourceRemote
import ru.bravania.sdk.device.domain.exception.DeviceMergeException
import ru.bravania.sdk.device.domain.model.BleConnection
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.DistanceToEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.LastEvent
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SensorsEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.VisionActivityStatus
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.device.domain.model.VisionStatus

/**
 * Implements DeviceRepository over the DAO, the protocol, the Bluetooth providers and the BLE
 * settings manager. Most returned streams subscribe on the injected scheduler. getBonded observes
 * on it instead, and saveBlePair and getBlePair return the settings manager's streams without
 * changing threads.
 */
internal class DeviceRepositoryImpl(
    private val deviceDao: DeviceDAO,
    private val deviceProtocol: DeviceProtocol,
    private val bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
    private val bluetoothManager: BluetoothManager,
    private val deviceBleSettingsManager: DeviceBleSettingsManager,
    private val scheduler: Scheduler
) : DeviceRepository {

    /**
     * A PublishSubject does not replay, so an AddressChanged reaches only the getRemoteBle streams
     * that are subscribed when setAddress or setAddressStateAware completes. Each such stream
     * keeps only the events for its own deviceId.
     */
    private val addressChanged: PublishSubject<AddressChanged> = PublishSubject.create()
    /**
     * Starts as StateIdle and replays its latest value to each new subscriber. getRemoteBle pushes
     * every manager connection state into it, and both setAddress variants reset it to StateIdle.
     * setAddressStateAware waits on it, and updateConnectionState reads its current value
     * synchronously.
     */
    private val bleConnectionState = BehaviorSubject.createDefault<ConnectionState>(StateIdle)

    /**
     * Reads one stored device; any DAO error reaches the subscriber unchanged.
     */
    override fun getDevice(deviceId: Long): Single<Device> =
        deviceDao
            .findById(deviceId)
            .subscribeOn(scheduler)

    override fun getDevices(deviceIds: List<Long>): Single<List<Device>> =
        deviceDao
            .findByIds(deviceIds)
            .subscribeOn(scheduler)

    /**
     * Stores the address and, once the write completes, announces it on addressChanged so that a
     * running BLE stream restarts with it. An address that is not a DeviceMacImpl is written as
     * null, and it makes that stream stop its manager.
     */
    override fun setAddress(deviceId: Long, address: DeviceMac): Completable {
        // Runs when setAddress is called, not when the returned Completable is subscribed, so the
        // state is reset even if nobody subscribes.
        bleConnectionState.onNext(StateIdle)
        return deviceDao
            .setAddress(
                id = deviceId,
                address = address.let { it as? DeviceMacImpl }?.address
            )
            .doOnSubscribe { SLog.d(TAG, "[setAddress] deviceId: %s, address: %s", deviceId, address) }
            .subscribeOn(scheduler)
            .doOnError { SLog.e(TAG, "[setAddress] failed[%s]: %s", deviceId, it) }
            .doOnComplete { SLog.d(TAG, "[setAddress] completed[%s]: %s", deviceId, address) }
            .doOnComplete { addressChanged.onNext(AddressChanged(deviceId, address)) }
    }

    /**
     * Completes only after the BLE side has reacted to the new address. For a DeviceMacImpl it
     * waits for StateConnected; for any other address the first replayed state is enough. A
     * StateOnHold with reason DEVICE_NOT_HID fails with BleDeviceNotHIDException, and no match
     * within timeoutMs fails with the timeout error. Example: with timeoutMs = 5000, the manager
     * reports StateIdle and then StateConnected after 2 s. Idle is filtered out, Connected is
     * taken, and the Completable completes.
     */
    override fun setAddressStateAware(
        deviceId: Long,
        address: DeviceMac,
        timeoutMs: Long
    ): Completable {
        // Without this reset, a StateConnected left from the previous address would be replayed by
        // the BehaviorSubject and end the wait at once. As in setAddress, the reset happens at
        // call time.
        bleConnectionState.onNext(StateIdle)
        return deviceDao
            .setAddress(
                id = deviceId,
                address = address.let { it as? DeviceMacImpl }?.address
            )
            .doOnSubscribe {
                SLog.d(
                    TAG,
                    "[setAddressStateAware] deviceId: %s, address: %s, timeoutMs: %s",
                    deviceId,
                    address,
                    timeoutMs
                )
            }
            .subscribeOn(scheduler)
            .doOnComplete { addressChanged.onNext(AddressChanged(deviceId, address)) }
            .andThen(bleConnectionState.toFlowable(BackpressureStrategy.LATEST))
            .flatMap {
                // Only the not-HID hold becomes an error. Other hold reasons pass on, and for a
                // DeviceMacImpl address the connected filter below drops them.
                when {
                    it is StateOnHold && it.reason == StateOnHold.Reason.DEVICE_NOT_HID -> Flowable.error(
                        BleDeviceNotHIDException()
                    )
                    else -> Flowable.just(it)
                }
            }
            .filter { if (address is DeviceMacImpl) it is StateConnected else true }
            .take(1)
            .timeout(timeoutMs, TimeUnit.MILLISECONDS)
            .ignoreElements()
            .doOnError { SLog.e(TAG, "[setAddressStateAware] failed[%s]: %s", deviceId, it) }
            .doOnComplete { SLog.d(TAG, "[setAddressStateAware] completed[%s]: %s", deviceId, address) }
    }

    /**
     * Lists the stored addresses; the success log records only how many there are.
     */
    override fun getAddresses(): Single<List<String>> {
        return deviceDao
            .getAddresses()
            .doOnSubscribe { SLog.d(TAG, "[getAddresses] no args") }
            .subscribeOn(scheduler)
            .doOnError { SLog.e(TAG, "[getAddresses] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getAddresses] succeed: %s", it.size) }
    }

    /**
     * Values of devices other than [deviceId] are skipped.
     */
    override fun getRemoteDevice(deviceId: Long): Single<Device> =
        deviceProtocol
            .getDevice()
            .doOnSubscribe {
                // The two doOnSubscribe calls run in declaration order, so the protocol is pointed
                // at deviceId before it is started. The first matching value is saved and
                // returned; if the protocol stream ends without one, singleOrError fails with
                // NoSuchElementException. Afterwards the protocol is pointed back at the selected
                // local device, or stopped when getLocal fails. In both cases the fetched device
                // is still returned.
                deviceProtocol.setDeviceId(deviceId)
            }
            .doOnSubscribe {
                deviceProtocol.start(deviceId)
            }
            .filter { it.id == deviceId }
            .take(1)
            .singleOrError()

            /* Save the received device to DB */
            .flatMap { deviceDao.update(it).andThen(Single.just(it)) }

            .flatMap { device ->
                getLocal()
                    .doOnSuccess {
                        /* Restore the selected device id for the protocol */
                        deviceProtocol.setDeviceId(it.device.id)
                    }
                    .map { device }
                    /* No selected device: stop the protocol */
                    .onErrorReturn { deviceProtocol.also { it.stop() }; device }
            }

    /**
     * For each device in the system's bonded Bluetooth list, reports whether a stored device uses
     * its address. Example: bonded A and B, and the DAO maps A to device 7 and B to device 9.
     * getBonded(7) returns A as ACTIVATED and B as OCCUPIED, and any unmapped address as NONE. The
     * order and count of the result follow the bonded list.
     */
    override fun getBonded(deviceId: Long): Single<List<Bonded>> =
        bluetoothManager
            .getBondedDevices()
            .observeOn(scheduler)
            .flatMap { bondedDevices ->
                val addresses = bondedDevices.map { it.address }.toSet()
                // The address set removes duplicates before the DAO lookup, which yields a map
                // from address to device id.
                deviceDao
                    .findByAddresses(addresses)
                    .map { deviceIdByAddresses ->
                        bondedDevices
                            .map { bondedDevice ->
                                val deviceIdByAddress = deviceIdByAddresses[bondedDevice.address]
                                Bonded(
                                    name = bondedDevice.name,
                                    address = bondedDevice.address,
                                    status = when {
                                        // Checked first, so the caller's own device is reported as
                                        // ACTIVATED rather than OCCUPIED.
                                        deviceIdByAddress == deviceId -> Bonded.Status.ACTIVATED
                                        deviceIdByAddress != null -> Bonded.Status.OCCUPIED
                                        else -> Bonded.Status.NONE
                                    }
                                )
                            }
                    }
            }

    /**
     * Any error from findSelected, including having no selected device, becomes an empty Maybe.
     * Both cases therefore end as a plain completion and reach the completion log.
     */
    override fun getSelectedLocal(): Maybe<Device> =
        deviceDao
            .findSelected()
            .flatMapMaybe { Maybe.just(it) }.onErrorResumeNext(Maybe.empty())
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getSelectedLocal] no args") }
            .doOnSuccess { SLog.d(TAG, "[getSelectedLocal] device: %s", it) }
            .doOnComplete { SLog.d(TAG, "[getSelectedLocal] no cached device") }

    /**
     * Emits the selected device and every later update of it. The chain reads the selected device,
     * points the protocol at it and clears its cached status. It then follows GSM and BLE values
     * for that id, merges each value into the running composite, stores it and emits its device.
     * Any error along the chain goes to the subscriber's onError. Disposing the subscriber
     * disposes the whole chain, whose finally steps stop the protocol and the BLE manager.
     */
    override fun getSelected(): Flowable<Device> =
        createFlowable<Device>(BackpressureStrategy.LATEST) { emitter ->
            SLog.d(TAG, "[getSelected] no args")

            // Holds the last composed device for this subscription only. merge reads and replaces
            // it: the first value seeds it, and each later value is merged onto it.
            val self = AtomicReference<DeviceComposed?>()

            // getLocal fails when findSelected fails, which ends this flowable with an error
            // before any remote stream is opened.
            getLocal()

                /* Change current [deviceId] for [deviceProtocol] */
                .doOnSuccess { deviceProtocol.setDeviceId(it.device.id) }

                /* Drop [status] (local established state) */
                .map { it.dropStatusIfLocal() }

                /* Subscribe to remote */
                .concatDependant { distinct -> getRemote(distinct.device.id) }

                /* Pick up all values & fill-in the gaps */
                .map { self.merge(it) }

                .flatMapSingle { deviceDao.update(it) }

                .subscribeBy(
                    onNext = {
                        emitter.onNext(it.device)
                    },
                    onError = {
                        SLog.e(TAG, "[getSelected] failed (no selected): %s", it)
                        emitter.onError(it)
                    },
                    onComplete = {
                        SLog.d(TAG, "[getSelected] completed")
                    }
                )
                .run { emitter.setDisposable(this) }

        }.subscribeOn(scheduler)

    /**
     * Wraps the DAO's selected device in SourceLocal so that merge and dropStatusIfLocal can tell
     * it apart from remote values.
     */
    private fun getLocal(): Single<DeviceDistinct> =
        deviceDao.findSelected()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getLocal] no args") }
            .map { DeviceDistinct(source = SourceLocal, device = it) }
            .doOnSuccess { SLog.d(TAG, "[getLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getLocal] failed: %s", it) }
            .doFinally { SLog.d(TAG, "[getLocal] finished") }

    /**
     * Passes GSM and BLE values on as they arrive, with no fixed order between the two. The result
     * completes only after both complete, and fails as soon as either fails. Each value first goes
     * through updateConnectionState so that an unpaired BLE link shows in its status.
     */
    private fun getRemote(deviceId: Long): Flowable<DeviceDistinct> =
        getRemoteGsm(deviceId)
            .mergeWith(getRemoteBle(deviceId))
            .map { updateConnectionState(it) }
            .doOnSubscribe { SLog.d(TAG, "[getRemote] deviceId: %s", deviceId) }
            .doOnError { SLog.e(TAG, "[getRemote] failed: %s", it) }
            .doOnComplete { SLog.d(TAG, "[getRemote] finished") }

    /**
     * Emits protocol values for deviceId only. On subscribe the protocol is given the id and then
     * started, in declaration order. doFinally stops it on completion, error or cancellation, so
     * ending getSelected also ends the protocol session. Values for other ids are dropped before
     * mapping.
     */
    private fun getRemoteGsm(deviceId: Long): Flowable<DeviceDistinct> =
        deviceProtocol
            .getDevice()
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getRemoteGsm] deviceId: %s", deviceId) }
            .doOnSubscribe { deviceProtocol.setDeviceId(deviceId) }
            .doOnSubscribe { deviceProtocol.start(deviceId) }
            .filter { it.id == deviceId }
            .doFinally { SLog.d(TAG, "[getRemoteGsm] finished") }
            .doFinally { deviceProtocol.stop() }
            .map { DeviceDistinct(source = SourceRemoteGsm, device = it) }
            .doOnError { SLog.e(TAG, "[getRemoteGsm] failed: %s", it) }

    /**
     * Drives the BLE manager for deviceId for as long as the returned flowable is subscribed. The
     * manager is built synchronously from the stored device, which blocks the scheduler thread.
     * Four subscriptions are then collected in one CompositeDisposable: address changes, the
     * initially stored address, the manager's device values and its connection states. A throw
     * inside runCatching is logged and not passed to the emitter.
     */
    private fun getRemoteBle(deviceId: Long): Flowable<DeviceDistinct> =
        createFlowable<DeviceDistinct>(BackpressureStrategy.LATEST) { emitter ->
            SLog.d(TAG, "[getRemoteBle] deviceId: %s", deviceId)
            // Everything created below is added here and released together when the emitter is
            // cancelled.
            val disposable = CompositeDisposable()

            runCatching {
                // blockingGet waits for the DAO read; if the device lookup fails, it throws here
                // and none of the subscriptions below are made.
                val manager = get(bluetoothDeviceManagerProvider, deviceId).blockingGet()

                // Reacts to setAddress calls for this device while the stream is alive. A
                // DeviceMacImpl restarts the manager with its address, and anything else stops it.
                addressChanged
                    .observeOn(scheduler)
                    .filter { it.deviceId == deviceId }
                    .doOnNext {
                        SLog.d(
                            TAG,
                            "[getRemoteBle] address changed: %s",
                            it
                        )
                    }
                    .subscribeBy(onNext = {
                        /* Restart the BLE manager with the new address, or stop it when there is none */
                        when (val address = it.address) {
                            is DeviceMacImpl -> manager.start(address.address)
                            else -> manager.stop()
                        }
                    })
                    .run { disposable.add(this) }

                // Starts the manager with the address already stored, unless that address is
                // blank. A blank address leaves the manager unstarted until an address change
                // arrives.
                deviceDao
                    .findAddress(deviceId)
                    .subscribeOn(scheduler)
                    .filter { it.isNotBlank() }
                    .doOnError { SLog.e(TAG, "[getRemoteBle] failed #findAddress: %s", it) }
                    .subscribeBy(onSuccess = { manager.start(it) })
                    .run { disposable.add(this) }

                // Each device reading from the manager is tagged SourceRemoteBle, which sends it
                // to mergeBle in merge.
                manager
                    .device
                    .observeOn(scheduler)
                    .map { DeviceDistinct(source = SourceRemoteBle, device = it) }
                    .doOnNext { SLog.d(TAG, "[getRemoteBle] received: %s", it) }
                    .subscribeBy(onNext = { emitter.onNext(it) })
                    .run { disposable.add(this) }

                // Publishes the manager's connection state into the repository-wide
                // bleConnectionState. setAddressStateAware waits on that subject and
                // updateConnectionState reads it.
                manager
                    .connectionState
                    .observeOn(scheduler)
                    .doOnNext {
                        SLog.d(
                            TAG,
                            "[getRemoteBle] connectionState: %s",
                            it
                        )
                    }
                    .subscribeBy(onNext = { bleConnectionState.onNext(it) })
                    .run { disposable.add(this) }

                // Disposing the composite runs this action, so cancelling the stream stops the
                // manager.
                disposable.add(
                    Disposables.fromAction {
                        SLog.d(TAG, "[getRemoteBle] finished")
                        manager.stop()
                    }
                )
            }
                .onFailure { SLog.e(TAG, "[getRemoteBle] failed: %s", it) }

            // Set outside runCatching, so cancellation still releases whatever was added, even
            // when setup threw part way through.
            emitter.setDisposable(disposable)
        }.subscribeOn(scheduler)

    /* Marks an established status as BLE-unpaired while the BLE connection is unpaired */
    private fun updateConnectionState(deviceDistinct: DeviceDistinct): DeviceDistinct {
        SLog.v(
            TAG,
            "[updateConnectionState] unpaired? bleConnectionState = %s device.status = %s",
            bleConnectionState.value,
            deviceDistinct.device.status
        )

        // Only a StateUnpaired changes anything, and only when the device status is
        // StatusEstablished; its bleConnection then becomes BleConnectionUnpaired with the state's
        // address. Example: StateUnpaired with an established status holding
        // BleConnectionEstablished gives the same status with BleConnectionUnpaired. StatusEmpty,
        // or any state other than StateUnpaired, passes the value through unchanged. The state is
        // read as each value passes, not when the value was produced.
        return when (val connection = bleConnectionState.value) {
            is StateUnpaired -> with(
                deviceDistinct.device.status.let { it as? StatusEstablished }
                    ?.copy(bleConnection = BleConnectionUnpaired(connection.address))
            ) {
                when {
                    // Here this is the copied status, or null when the status was not established.
                    this != null -> deviceDistinct.copy(
                        device = deviceDistinct.device.copy(
                            status = this
                        )
                    )
                    else -> deviceDistinct
                }
            }
            else -> deviceDistinct
        }
    }

    override fun saveBlePair(deviceBlePair: DeviceBlePair): Completable =
        deviceBleSettingsManager
            .saveBlePair(deviceBlePair)

    override fun getBlePair(deviceId: Long): Single<DeviceBlePair> =
        deviceBleSettingsManager
            .getBlePair(deviceId)

    /**
     * Looks the device up again and lets the provider build its Bluetooth manager from the stored
     * record. DAO errors reach blockingGet in getRemoteBle.
     */
    private fun get(
        provider: BluetoothDeviceManagerProvider,
        deviceId: Long
    ): Single<BluetoothDeviceManager> =
        deviceDao
            .findById(deviceId)
            .map { provider.getDeviceManager(device = it) }

    /**
     * Folds one incoming value into the composite held by the reference and stores the result
     * back. The first value seeds the composite as it is, whatever its source. After that, a
     * SourceLocal value keeps the previous composite, source included. A GSM value goes through
     * mergeGsm and a BLE value through mergeBle, and the composite's source is then built from the
     * incoming one. Example: local, then GSM, then BLE gives a local seed, mergeGsm onto it, then
     * mergeBle onto that result.
     */
    private fun AtomicReference<DeviceComposed?>.merge(other: DeviceDistinct): DeviceComposed {
        val self = this.get()

        SLog.v(
            TAG,
            """
            [merge] self: %s, 
                    other: %s""".trimIndent(), self, other
        )

        return when {
            self == null -> DeviceComposed(
                source = SourceComposed(other.source),
                device = other.device
            )
            else -> {
                when (other.source) {
                    is SourceLocal -> self
                    is SourceRemoteGsm -> DeviceComposed(
                        source = SourceComposed(other.source),
                        device = self.device.mergeGsm(other.device)
                    )
                    is SourceRemoteBle -> DeviceComposed(
                        source = SourceComposed(other.source),
                        device = self.device.mergeBle(other.device)
                    )
                }
            }
        }
            .also { this.set(it) }
    }

    companion object {
        private const val TAG = "DeviceRepository"
    }
}

/**
 * The file-level functions below log with this tag. The companion's private constant has the same
 * text but is not visible outside the class.
 */
private const val TAG = "DeviceRepository"

/**
 * Writes a composed device unless its source's influencer is SourceLocal; in that case the value
 * is returned without writing. Single.defer moves this check to subscription time. In both cases
 * the same composed value is emitted, so getSelected still emits a device seeded from local data.
 * Errors from the DAO write are logged and passed on.
 */
internal fun DeviceDAO.update(composed: DeviceComposed): Single<DeviceComposed> = Single.defer {
    if (composed.source.influencer == SourceLocal) {
        SLog.w(TAG, "[update] rejected (source is Local)")
        Single.just(composed)
    } else {
        update(composed.device).andThen(Single.just(composed))
    }
}.doOnError { SLog.e(TAG, it, "[update] failed: %s", it) }

/**
 * Merges a GSM reading into the current device, and ignores a reading for another id. A reading
 * older than self keeps self's timing and most of its fields. When self holds an established BLE
 * link and the reading supports bleV6 or bleV5, a partial merge keeps the BLE-owned fields of
 * self. Otherwise the reading replaces almost everything.
 */
internal fun Device.mergeGsm(other: Device): Device {
    if (other.id != id) {
        SLog.w(TAG, "[mergeGsm] other has another id(%s), than self(%s)", other.id, id)
        return this
    }
    // Null when the status is not StatusEstablished; selfBleConnected is then false and neither
    // partial merge can apply.
    val selfBleConnection = (status as? StatusEstablished)?.bleConnection
    val selfBleConnected = selfBleConnection is BleConnectionEstablished
    return when {
    // Checked before the BLE cases, so an old reading never reaches mergeGsmV6 or mergeGsmV5.
    // Example: self at 2000 ms and other at 1000 ms gives before = true. A reading whose timestamp
    // is not a TimestampImpl counts as 0, so it lands here whenever self has a positive date.
    other.timestamp before timestamp  -> {
        SLog.w(TAG, "[mergeGsm] other is outdated(%s), than self(%s)", other.timestamp, timestamp)
        // Self keeps its phone, firmware, uaUrl, supportedFeatures, timestamp and most of its
        // state. Status takes other's fields but self's BLE link, and only the parking and
        // smartComfort state fields come from other. When self's telemetry is TelemetryImpl, it is
        // kept with the later motor-hours reset time and other's fuelConversion. An empty
        // lastEvent from other does not replace self's.
        copy(
                name = other.name,
                status = status.mergeGsmStatus(other.status),
                geo = mergeGeo(geo, other.geo),
                state = when (val selfState = state) {
                    is DeviceStateImpl -> when (val otherState = other.state) {
                        is DeviceStateImpl -> selfState.copy(
                                smartComfort = otherState.smartComfort,
                                parkingPayTimer = otherState.parkingPayTimer,
                                inParkingZone = otherState.inParkingZone,
                                parkingPayCity = otherState.parkingPayCity,
                                parkingPayAutoStop = otherState.parkingPayAutoStop
                        )
                        else -> selfState
                    }
                    else -> selfState
                },
                telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry).mergeFuelConversion(other.telemetry),
                reedList = other.reedList,
                smartComfortOptions = other.smartComfortOptions,
                mPhones = other.mPhones,
                category = other.category,
                registrationPlate = other.registrationPlate,
                electricStatus = other.electricStatus,
                vision = other.vision,
                lastEvent = lastEvent.mapLastEvent(other.lastEvent),
                autostarts = other.autostarts,
                linkDevices = other.linkDevices
        )
    }
        // bleV6 is checked before bleV5, so a reading that supports both goes through mergeGsmV6.
        selfBleConnected && other.supportedFeatures.bleV6 -> mergeGsmV6(other)
        selfBleConnected && other.supportedFeatures.bleV5 -> mergeGsmV5(other)
        else -> {
            SLog.d(
                TAG, "[mergeGsm] use 'other'; selfBleConnection=%s, bleV6=%s, bleV5=%s",
                selfBleConnection,
                other.supportedFeatures.bleV6, other.supportedFeatures.bleV5
            )
            // Fallback: other replaces status, state, features, timestamp and, in effect,
            // telemetry. Self keeps its firmware only when other's is null or blank, and geo goes
            // to the newer GeoImpl. If other's telemetry is TelemetryImpl, it is used with the
            // later of the two motor-hours reset times; otherwise a TelemetryImpl of self's is
            // kept. Example: self reset 100 and other reset 50 gives other's telemetry with reset
            // 100.
            copy(
                    name = other.name,
                    status = other.status,
                    phone = other.phone,
                    firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                                else firmware,
                    uaUrl = other.uaUrl,
                    state = other.state,
                    geo = mergeGeo(geo, other.geo),
                    telemetry = other.telemetry.mergeMotorHoursResetTimestamp(telemetry).mergeFuelConversion(other.telemetry),
                    reedList = other.reedList,
                    smartComfortOptions = other.smartComfortOptions,
                    mPhones = other.mPhones,
                    category = other.category,
                    registrationPlate = other.registrationPlate,
                    electricStatus = other.electricStatus,
                    vision = other.vision,
                    supportedFeatures = other.supportedFeatures,
                    lastEvent = other.lastEvent,
                    autostarts = other.autostarts,
                    linkDevices = other.linkDevices,
                    timestamp = other.timestamp
            )
        }
    }
}

/**
 * Takes other's status when it is StatusEstablished but keeps self's BLE link, using
 * BleConnectionNone when self is not established. Any other status from GSM leaves self's status
 * as it is. Example: self StatusEmpty and other established gives other's status with
 * BleConnectionNone.
 */
private fun Status.mergeGsmStatus(other: Status)
        : Status {
    val selfBleConnection: BleConnection = (this as? StatusEstablished)?.bleConnection ?: BleConnectionNone
    return (other as? StatusEstablished)
                ?.copy(bleConnection = selfBleConnection) // переносим BLE соединение из self.status
        ?: this
}

/**
 * Other wins unless both are GeoImpl and other is not strictly newer. Example: self at 2000 ms and
 * other at 2000 ms keeps self, while other at 3000 ms wins. An other that is not a GeoImpl always
 * replaces self.
 */
private fun mergeGeo(self: Geo, other: Geo): Geo =
        when {
            other !is GeoImpl -> other
            self !is GeoImpl -> other
            else -> when {
                other.timestamp after self.timestamp -> other
                else -> self
            }
        }

/**
 * Keeps this telemetry but with the later of the two motor-hours reset times. If this is not a
 * TelemetryImpl, other is returned whole; if other is not, this is returned unchanged. Example:
 * this 500 and other 800 gives this with 800; this 800 and other 500 returns this unchanged; equal
 * times copy the same value.
 */
private fun Telemetry.mergeMotorHoursResetTimestamp(other: Telemetry): Telemetry {
    if (this !is TelemetryImpl) return other
    if (other is TelemetryImpl && !(this.motorHoursResetTimestamp after other.motorHoursResetTimestamp)) {
        return this.copy(motorHoursResetTimestamp = other.motorHoursResetTimestamp)
    }
    return this
}

/**
 * When both are TelemetryImpl, only fuelConversion is taken from other. Otherwise the side that is
 * a TelemetryImpl is returned, and other is returned when neither is.
 */
private fun Telemetry.mergeFuelConversion(other: Telemetry)
        : Telemetry {
    if (this !is TelemetryImpl) return other
    if (other !is TelemetryImpl) return this
    return this.copy(fuelConversion = other.fuelConversion)
}

/**
 * Used for a bleV6 reading while BLE is connected. Self keeps the state fields that mergeBleV6
 * writes, such as mode, guard, doors, hood, trunk, brake, ignition and engine, and only move and
 * the two extra sensors come from GSM. In telemetry, GSM supplies balance when it is non-empty,
 * plus fuelConversion, distanceToEmpty, motorHours, gps and timestamp. Cabin, engine and heater
 * readings, batteries, fuel, mileage and gsm stay self's, and the reset time is the later one.
 * supportedFeatures and electricStatus are untouched, and the device timestamp becomes other's.
 */
private fun Device.mergeGsmV6(other: Device): Device =
    copy(
            status = status.mergeGsmStatus(other.status),
            name = other.name,
            phone = other.phone,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                        else firmware,
            uaUrl = other.uaUrl,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            smartComfort = that.smartComfort,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            move = thatSensors.move,
                                            extraLeft = thatSensors.extraLeft,
                                            extraRight = thatSensors.extraRight
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer,
                            parkingPayTimer = that.parkingPayTimer,
                            inParkingZone = that.inParkingZone,
                            parkingPayCity = that.parkingPayCity,
                            parkingPayAutoStop = that.parkingPayAutoStop
                    )
                }
            },
            geo = mergeGeo(geo, other.geo),
            telemetry = when (val self = telemetry) {
                is TelemetryEmpty -> other.telemetry
                is TelemetryImpl -> when (val that = other.telemetry) {
                    is TelemetryEmpty -> self
                    is TelemetryImpl -> self.copy(
                            balance = if (that.balance.isNotEmpty()) that.balance else self.balance,
                            fuelConversion = that.fuelConversion,
                            distanceToEmpty = that.distanceToEmpty,
                            motorHours = that.motorHours,
                            motorHoursResetTimestamp = getLatestTimestamp(self.motorHoursResetTimestamp, that.motorHoursResetTimestamp),
                            gps = that.gps,
                            timestamp = that.timestamp
                    )
                }
            },
            reedList = other.reedList,
            smartComfortOptions = other.smartComfortOptions,
            mPhones = other.mPhones,
            category = other.category,
            registrationPlate = other.registrationPlate,
            vision = other.vision,
            lastEvent = lastEvent.mapLastEvent(other.lastEvent),
            autostarts = other.autostarts,
            linkDevices = other.linkDevices,
            timestamp = other.timestamp
    )

/**
 * Applies the same state rules as mergeGsmV6, but for a bleV5 reading. Telemetry follows
 * mergeGsm's fallback rule: other's when it is a TelemetryImpl, with the later reset time.
 * lastEvent is taken even when it is empty, and the device timestamp stays self's.
 */
private fun Device.mergeGsmV5(other: Device): Device =
    copy(
            status = status.mergeGsmStatus(other.status),
            name = other.name,
            phone = other.phone,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                        else firmware,
            uaUrl = other.uaUrl,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            smartComfort = that.smartComfort,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            move = thatSensors.move,
                                            extraLeft = thatSensors.extraLeft,
                                            extraRight = thatSensors.extraRight
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer,
                            parkingPayTimer = that.parkingPayTimer,
                            inParkingZone = that.inParkingZone,
                            parkingPayCity = that.parkingPayCity,
                            parkingPayAutoStop = that.parkingPayAutoStop
                    )
                }
            },
            geo = mergeGeo(geo, other.geo),
            telemetry = other.telemetry.mergeMotorHoursResetTimestamp(telemetry).mergeFuelConversion(other.telemetry),
            reedList = other.reedList,
            smartComfortOptions = other.smartComfortOptions,
            mPhones = other.mPhones,
            category = other.category,
            registrationPlate = other.registrationPlate,
            vision = other.vision,
            lastEvent = other.lastEvent,
            autostarts = other.autostarts,
            linkDevices = other.linkDevices
    )

/**
 * An empty last event never overwrites a known one.
 */
private fun LastEvent.mapLastEvent(other: LastEvent)
        : LastEvent = if (other is LastEventEmpty) this
                        else other

/**
 * Merges a BLE reading. An older reading only contributes a later motor-hours reset time.
 * Otherwise bleV6 wins over bleV5, and a reading with neither feature leaves self unchanged.
 */
internal fun Device.mergeBle(other: Device): Device = when {
    // Example: self at 2000 ms and a reading at 1500 ms. Only the reset time changes when self's
    // telemetry is a TelemetryImpl; otherwise the reading's whole telemetry is taken.
    other.timestamp before timestamp -> {
        SLog.w(TAG, "[mergeBle] other is outdated(%s), than self(%s)", other.timestamp, timestamp)
        copy(telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry))
    }
    other.supportedFeatures.bleV6 -> mergeBleV6(other)
    other.supportedFeatures.bleV5 -> mergeBleV5(other)
    else -> {
        SLog.w(TAG, "[mergeBle] rejected (other device has no ble feature)")
        this // если другой девайс не обновляет состояние по BLE, то ничего не делаем
    }
}

/**
 * Takes live car state and readings from a bleV6 reading. A serial mismatch is logged and reported
 * through SLog.report, but the merge still goes ahead. The BLE state fields replace self's, and
 * sensors are taken whole when both are SensorsImpl. fuel, mileage, distanceToEmpty and motorHours
 * go to whichever side is newer. balance prefers self's non-empty value, the reverse of
 * mergeGsmV6. Only the bleV6 flag of supportedFeatures is updated, and the device timestamp
 * becomes other's.
 */
private fun Device.mergeBleV6(other: Device): Device {
    // A blank serial on either side skips the check, so a reading that has no serial yet is merged
    // without a report.
    if (other.serial != serial && serial.isNotBlank() && other.serial.isNotBlank()) {
        val reason = "Serial number is corrupted." +
                     " From $status is $serial." +
                     " From ${other.status} is ${other.serial}"
        SLog.w(TAG, "[mergeBleV6] %s", reason)
        SLog.report(DeviceMergeException(reason))
    }
    // When self's status is not StatusEstablished, the whole status is taken from other, so a BLE
    // reading can supply an established status on its own.
    return copy(
            status = (status as? StatusEstablished) // переносим BLE соединение из other.status
                        ?.copy(bleConnection = (other.status as? StatusEstablished)?.bleConnection ?: BleConnectionNone)
                ?: other.status,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware else firmware,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            mode = that.mode,
                            guard = that.guard,
                            doors = that.doors,
                            hood = that.hood,
                            trunk = that.trunk,
                            brake = that.brake,
                            ignition = that.ignition,
                            engine = that.engine,
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> thatSensors
                                }
                            },
                            webastoTimer = that.webastoTimer,
                            autostartTimer = that.autostartTimer
                    )
                }
            },
            telemetry = when (val self = telemetry) {
                is TelemetryEmpty -> other.telemetry
                is TelemetryImpl -> when (val that = other.telemetry) {
                    is TelemetryEmpty -> self
                    is TelemetryImpl -> self.copy(
                            cabin = that.cabin,
                            engine = that.engine,
                            heaterAir = that.heaterAir,
                            heaterLiquid = that.heaterLiquid,
                            carBattery = that.carBattery,
                            deviceBattery = that.deviceBattery,
                            balance = if (self.balance.isNotEmpty()) self.balance else that.balance,
                            fuel = mergeFuel(self.fuel, that.fuel),
                            mileage = mergeMileage(self.mileage, that.mileage),
                            distanceToEmpty = mergeDistanceToEmpty(self.distanceToEmpty, that.distanceToEmpty),
                            motorHours = mergeMotorHours(self.motorHours, that.motorHours),
                            motorHoursResetTimestamp = getLatestTimestamp(self.motorHoursResetTimestamp, that.motorHoursResetTimestamp),
                            gsm = that.gsm,
                            timestamp = that.timestamp
                    )
                }
            },
            supportedFeatures = supportedFeatures.copy(
                     bleV6 = other.supportedFeatures.bleV6
            ),
            timestamp = other.timestamp
    )
}

/**
 * Unless one list is empty, the result has current's size and order, and extra entries in other
 * are dropped. Example: current [A at 5, B at 9] and other [C at 7] gives [C, B].
 */
private fun mergeFuel(current: List<Fuel>, other: List<Fuel>): List<Fuel> {
    SLog.v(TAG, "[mergeFuel] this fuel: %s, other fuel %s", current, other)
    return when {
        other.isEmpty() -> current
        current.isEmpty() -> other
        else -> current.map { mergeFuel(it, other) }
    }
}

private fun mergeFuel(current: Fuel, other: List<Fuel>): Fuel {
    // сравнивается только первое значение из other
    val iterator = other.iterator()
    // An empty other, or a timestamp that is not strictly later, keeps current.
    if (iterator.hasNext()) {
        val fuel = iterator.next()
        SLog.v(TAG, "[mergeFuel] this date(%s), other date(%s)", current.timestamp, fuel.timestamp)
        if (current.timestamp before fuel.timestamp) return fuel
    }
    return current
}

/**
 * An empty reading never replaces a known mileage. Otherwise the strictly newer value wins, and a
 * tie keeps current.
 */
private fun mergeMileage(current: Mileage, other: Mileage): Mileage {
    if (other is MileageEmpty) return current
    return when (current) {
        is MileageImpl -> {
            // The when over current has no else branch, so Mileage has only these two subtypes,
            // and an other that is not MileageEmpty must be a MileageImpl.
            other as MileageImpl
            SLog.v(TAG, "[mergeMileage] this date(%s), other date(%s)", current.timestamp, other.timestamp)
            if (current.timestamp before other.timestamp) other
            else current
        }
        is MileageEmpty -> other
    }
}

/**
 * Follows the same rule as mergeMileage. An empty other keeps current, and when current is a
 * MotorHoursImpl the strictly newer value wins. Any other current takes other.
 */
private fun mergeMotorHours(current: MotorHours, other: MotorHours): MotorHours {
    if (other is MotorHoursEmpty) return current
    if (current is MotorHoursImpl) {
        other as MotorHoursImpl
        SLog.v(TAG, "[mergeMotorHours] this date(%s), other date(%s)", current.timestamp, other.timestamp)
        if (current.timestamp before other.timestamp) return other
        return current
    }
    return other
}

/**
 * Applies the same rule to distance to empty, with DistanceToEmptyBlank as the empty value.
 */
private fun mergeDistanceToEmpty(current: DistanceToEmpty, other: DistanceToEmpty): DistanceToEmpty {
    if (other is DistanceToEmptyBlank) return current
    return when (current) {
        is DistanceToEmptyImpl -> {
            other as DistanceToEmptyImpl
            SLog.v(TAG, "[mergeDistanceToEmpty] this date(%s), other date(%s)", current.timestamp, other.timestamp)
            if (current.timestamp before other.timestamp) other
            else current
        }
        is DistanceToEmptyBlank -> other
    }
}

/**
 * Narrower than mergeBleV6. It takes fewer state fields (no handsFree, neutral, stayHome or
 * webastoTimer) and only shockLow, shockHigh and tilt from sensors, and it leaves firmware alone.
 * From telemetry it takes only the later reset time, so the readings stay self's unless self's
 * telemetry is not a TelemetryImpl. Status, the bleV5 flag and the timestamp follow mergeBleV6's
 * rules.
 */
private fun Device.mergeBleV5(other: Device): Device {
    return copy(
            status = (status as? StatusEstablished) // переносим BLE соединение из other.status
                        ?.copy(bleConnection = (other.status as? StatusEstablished)?.bleConnection ?: BleConnectionNone)
                ?: other.status,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            mode = that.mode,
                            guard = that.guard,
                            doors = that.doors,
                            hood = that.hood,
                            trunk = that.trunk,
                            brake = that.brake,
                            ignition = that.ignition,
                            engine = that.engine,
                            dvr = that.dvr,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            shockLow = thatSensors.shockLow,
                                            shockHigh = thatSensors.shockHigh,
                                            tilt = thatSensors.tilt
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer
                    )
                }
            },
            telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry),
            supportedFeatures = supportedFeatures.copy(
                     bleV5 = other.supportedFeatures.bleV5
            ),
            timestamp = other.timestamp
    )
}

/**
 * True when this is strictly later in milliseconds. A Timestamp that is not a TimestampImpl, or
 * that has a null date, counts as 0. Example: 1500 after 1000 is true, 1000 after 1000 is false,
 * and any positive date is after a missing one.
 */
private infix fun Timestamp.after(that: Timestamp): Boolean {
    val a: Date? = (this as? TimestampImpl)?.date
    val aTime: Long = a?.time ?: 0L
    val b: Date? = (that as? TimestampImpl)?.date
    val bTime: Long = b?.time ?: 0L
    return aTime > bTime
}

/**
 * The mirror of after: strictly earlier, with missing dates counted as 0. Two missing timestamps
 * are therefore neither before nor after each other.
 */
private infix fun Timestamp.before(that: Timestamp): Boolean {
    val a: Date? = (this as? TimestampImpl)?.date
    val aTime: Long = a?.time ?: 0L
    val b: Date? = (that as? TimestampImpl)?.date
    val bTime: Long = b?.time ?: 0L
    return aTime < bTime
}

/**
 * Ties return rhs; with equal dates, either result compares the same.
 */
private fun getLatestTimestamp(lhs: Timestamp, rhs: Timestamp): Timestamp {
    return if (lhs after rhs) lhs
    else rhs
}

/**
 * Clears cached connection state from a locally loaded device. Remote values, and local ones
 * already holding StatusEmpty, pass unchanged. Otherwise status becomes StatusEmpty and, for a
 * VisionImpl, the vision status and activity become UNKNOWN. A device merged from this result
 * starts with no BLE link, so GSM readings take mergeGsm's outdated or fallback path until one
 * arrives.
 */
internal fun DeviceDistinct.dropStatusIfLocal(): DeviceDistinct {
    return when (source) {
        is SourceRemote -> this
        is SourceLocal -> {
            // Returning early skips the copy and the info log when nothing would change.
            if (device.status is StatusEmpty)
                this
            else
                copy(
                        device = device.copy(
                                status = StatusEmpty,
                                vision = (device.vision as? VisionImpl)?.copy(
                                        status = VisionStatus.UNKNOWN,
                                        activityStatus = VisionActivityStatus.UNKNOWN
                                ) ?: device.vision
                        )
                )
                .also { SLog.i(TAG, "[dropStatusIfLocal] completed: %s", it) }
        }
    }
}
