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

internal class DeviceRepositoryImpl(
    private val deviceDao: DeviceDAO,
    private val deviceProtocol: DeviceProtocol,
    private val bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
    private val bluetoothManager: BluetoothManager,
    private val deviceBleSettingsManager: DeviceBleSettingsManager,
    private val scheduler: Scheduler
) : DeviceRepository {

    private val addressChanged: PublishSubject<AddressChanged> = PublishSubject.create()
    /**
     * Shared by all devices. It starts as StateIdle, so a new subscriber always gets a value.
     */
    private val bleConnectionState = BehaviorSubject.createDefault<ConnectionState>(StateIdle)

    override fun getDevice(deviceId: Long): Single<Device> =
        deviceDao
            .findById(deviceId)
            .subscribeOn(scheduler)

    override fun getDevices(deviceIds: List<Long>): Single<List<Device>> =
        deviceDao
            .findByIds(deviceIds)
            .subscribeOn(scheduler)

    override fun setAddress(deviceId: Long, address: DeviceMac): Completable {
        // Resets the shared BLE state at call time, even if the returned Completable is never
        // subscribed.
        bleConnectionState.onNext(StateIdle)
        // Only a DeviceMacImpl keeps its address. Any other DeviceMac is written as null, and
        // getRemoteBle then stops the manager.
        return deviceDao
            .setAddress(
                deviceId = deviceId,
                address = address.let { it as? DeviceMacImpl }?.address
            )
            .doOnSubscribe { SLog.d(TAG, "[setAddress] deviceId: %s, address: %s", deviceId, address) }
            .subscribeOn(scheduler)
            .doOnError { SLog.e(TAG, "[setAddress] failed[%s]: %s", deviceId, it) }
            .doOnComplete { SLog.d(TAG, "[setAddress] completed[%s]: %s", deviceId, address) }
            .doOnComplete { addressChanged.onNext(AddressChanged(deviceId, address)) }
    }

    override fun setAddressStateAware(
        deviceId: Long,
        address: DeviceMac,
        timeoutMs: Long
    ): Completable {
        // Resets the shared BLE state at call time, not at subscription. Otherwise a
        // StateConnected left over from the previous address would satisfy the filter below at
        // once.
        bleConnectionState.onNext(StateIdle)
        // Any DeviceMac that is not a DeviceMacImpl is stored as a null address. Subscribers of
        // addressChanged are notified only after the write completes.
        return deviceDao
            .setAddress(
                deviceId = deviceId,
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
                // A DEVICE_NOT_HID hold fails the wait at once. For a DeviceMacImpl address only
                // StateConnected completes it. For any other address the first state completes it,
                // usually the replayed StateIdle. The timeout starts at subscription, so it also
                // covers the DAO write.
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
                // Targets the protocol at deviceId before it starts. If the protocol completes
                // without a matching device, singleOrError fails with NoSuchElementException.
                deviceProtocol.setDeviceId(deviceId)
            }
            .doOnSubscribe {
                deviceProtocol.start(deviceId)
            }
            .filter { it.id == deviceId }
            .take(1)
            .singleOrError()

            /* Save the received device to DB */
            .doOnSuccess { deviceDao.update(it) }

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

    override fun getBonded(deviceId: Long): Single<List<Bonded>> =
        bluetoothManager
            .getBondedDevices()
            .observeOn(scheduler)
            .flatMap { bondedDevices ->
                val addresses = bondedDevices.map { it.address }.toSet()
                // Duplicate bonded addresses are queried once, but each bonded entry still yields
                // its own Bonded.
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
                                        // Equality is checked first. An address mapped to this
                                        // device is ACTIVATED, an address mapped to another device
                                        // is OCCUPIED, and an unmapped address is NONE.
                                        deviceIdByAddress == deviceId -> Bonded.Status.ACTIVATED
                                        deviceIdByAddress != null -> Bonded.Status.OCCUPIED
                                        else -> Bonded.Status.NONE
                                    }
                                )
                            }
                    }
            }

    /**
     * Any error from findSelected, not only a missing selection, ends as an empty Maybe.
     */
    override fun getSelectedLocal(): Maybe<Device> =
        deviceDao
            .findSelected()
            .flatMapMaybe { Maybe.just(it) }.onErrorResumeNext(Maybe.empty())
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getSelectedLocal] no args") }
            .doOnSuccess { SLog.d(TAG, "[getSelectedLocal] device: %s", it) }
            .doOnComplete { SLog.d(TAG, "[getSelectedLocal] no cached device") }

    override fun getSelected(): Flowable<Device> =
        createFlowable<Device>(BackpressureStrategy.LATEST) { emitter ->
            SLog.d(TAG, "[getSelected] no args")

            // Holds the composed device between emissions. Each merged value is written to the DB
            // before it is emitted.
            val self = AtomicReference<DeviceComposed?>()

            // If no device is selected, getLocal fails and the error goes to the subscriber. The
            // remote sources are then never subscribed.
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

    private fun getLocal(): Single<DeviceDistinct> =
        deviceDao.findSelected()
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getLocal] no args") }
            .map { DeviceDistinct(source = SourceLocal, device = it) }
            .doOnSuccess { SLog.d(TAG, "[getLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getLocal] failed: %s", it) }
            .doFinally { SLog.d(TAG, "[getLocal] finished") }

    /**
     * GSM and BLE run concurrently. An error from either ends both.
     */
    private fun getRemote(deviceId: Long): Flowable<DeviceDistinct> =
        getRemoteGsm(deviceId)
            .mergeWith(getRemoteBle(deviceId))
            .map { updateConnectionState(it) }
            .doOnSubscribe { SLog.d(TAG, "[getRemote] deviceId: %s", deviceId) }
            .doOnError { SLog.e(TAG, "[getRemote] failed: %s", it) }
            .doOnComplete { SLog.d(TAG, "[getRemote] finished") }

    /**
     * The protocol device id is set before start. The protocol is stopped on completion, error or
     * cancellation. Values for other device ids are dropped.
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

    private fun getRemoteBle(deviceId: Long): Flowable<DeviceDistinct> =
        createFlowable<DeviceDistinct>(BackpressureStrategy.LATEST) { emitter ->
            SLog.d(TAG, "[getRemoteBle] deviceId: %s", deviceId)
            // Every subscription below goes into one container. Disposing the returned Flowable
            // cancels them all and then stops the manager.
            val disposable = CompositeDisposable()

            runCatching {
                // Blocks the scheduler thread until the manager is resolved. A failure here or
                // below is only logged. The emitter gets no error and the stream stays open
                // without values.
                val manager = get(bluetoothDeviceManagerProvider, deviceId).blockingGet()

                // PublishSubject does not replay, so only address changes made after this
                // subscription reach the manager.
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

                // A missing or blank stored address leaves the manager unstarted until an address
                // change arrives.
                deviceDao
                    .findAddress(deviceId)
                    .subscribeOn(scheduler)
                    .filter { it.isNotBlank() }
                    .doOnError { SLog.e(TAG, "[getRemoteBle] failed #findAddress: %s", it) }
                    .subscribeBy(onSuccess = { manager.start(it) })
                    .run { disposable.add(this) }

                manager
                    .getDevice()
                    .observeOn(scheduler)
                    .map { DeviceDistinct(source = SourceRemoteBle, device = it) }
                    .doOnNext { SLog.d(TAG, "[getRemoteBle] received: %s", it) }
                    .subscribeBy(onNext = { emitter.onNext(it) })
                    .run { disposable.add(this) }

                // Feeds the repository-wide state that setAddressStateAware waits on and
                // updateConnectionState reads.
                manager
                    .getConnectionState()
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

                disposable.add(
                    Disposables.fromAction {
                        SLog.d(TAG, "[getRemoteBle] finished")
                        manager.stop()
                    }
                )
            }
                .onFailure { SLog.e(TAG, "[getRemoteBle] failed: %s", it) }

            // Set even when setup failed, so disposing still releases whatever was added before
            // the failure.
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

        // The BLE state is read once per item. A later state change alone does not re-emit the
        // device. Only an established status is rewritten; other statuses pass through.
        return when (val connection = bleConnectionState.value) {
            is StateUnpaired -> with(
                deviceDistinct.device.status.let { it as? StatusEstablished }
                    ?.copy(connection = BleConnectionUnpaired(connection.address))
            ) {
                when {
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
     * Resolves the device first, so the provider can choose a manager per device.
     */
    private fun get(
        provider: BluetoothDeviceManagerProvider,
        deviceId: Long
    ): Single<BluetoothDeviceManager> =
        deviceDao
            .findById(deviceId)
            .map { provider.getDeviceManager(device = it) }

    /**
     * Keeps the last composed value across emissions. The first value is taken as it is. Later
     * local values keep the current value unchanged. GSM and BLE values are merged into it.
     * Example: local, then GSM, then BLE gives mergeBle(mergeGsm(local)).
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
