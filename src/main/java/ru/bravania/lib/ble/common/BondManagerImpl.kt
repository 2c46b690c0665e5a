/*
 * Manages Android Bluetooth bonding for BLE devices with RxJava: it lists bonded devices from the
 * adapter, reads bond states, and pairs a device by calling createBond and waiting for
 * ACTION_BOND_STATE_CHANGED broadcasts. registerBondBroadcast turns each broadcast into
 * BondData(address, state), and the observe, create and remove flows all build on it, narrowing to
 * one device by MAC address. The pairing flows use Single.defer, so the platform bond state is
 * read when a subscriber arrives, not when the Single is built. Work is moved onto the injected
 * scheduler with subscribeOn.
 */
package ru.bravania.lib.ble.common

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.AlreadyBondedException
import com.polidea.rxandroidble2.exceptions.BondException
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import ru.bravania.lib.ble.common.model.BleDevice
import ru.bravania.lib.ble.common.model.BondData
import ru.bravania.lib.ble.common.model.BondState
import ru.bravania.lib.ble.common.util.BondStateUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.android.listenBroadcast

/**
 * Log tag for BondManagerImpl's SLog calls.
 */
private const val TAG = "BondManager"

internal class BondManagerImpl(
    context: Context,
    private val bleManager: BleManager,
    private val scheduler: Scheduler,
) : BondManager {

    /**
     * Keeps only the application context, so broadcast listening does not hold on to whatever
     * context the caller passed.
     */
    private val context: Context = context.applicationContext

    /**
     * The callable runs at subscription, and no scheduler is applied, so the adapter query runs on
     * the subscriber's thread.
     */
    override fun getBondedDevices(): Single<List<BleDevice>> = Single.fromCallable {
        getBondedDevicesInner()
    }

    private fun getBondedDevicesInner(): List<BleDevice> {
        // Without an adapter from bleManager the result is an empty list, not an error.
        val adapter = bleManager.bluetoothAdapter ?: return emptyList()
        val bondedDeviceSet = adapter.getBondedDevices()

        val result = mutableListOf<BleDevice>()
        for (bondedDevice in bondedDeviceSet) {
            // Elements of the platform set are not null-checked by Kotlin types, so null entries
            // are skipped explicitly.
            if (bondedDevice == null) continue

            val bleDeviceItem = BleDevice()
            bleDeviceItem.name = bondedDevice.name
            bleDeviceItem.address = bondedDevice.address
            bleDeviceItem.bondState = BondStateUtil.convert(bondedDevice.bondState)
            // getUuids may return null; in that case uuids keeps whatever default BleDevice
            // assigns.
            if (bondedDevice.uuids != null) {
                val uuidList = ArrayList<UUID>()
                val deviceUuids = bondedDevice.uuids
                for (uuid in deviceUuids) {
                    uuidList.add(uuid.uuid)
                }
                bleDeviceItem.uuids = uuidList
            }

            result.add(bleDeviceItem)
        }

        return result
    }

    /**
     * Emits bond changes for every device; no address filter is applied.
     */
    override fun observeBondState(): Flowable<BondData> {
        SLog.i(TAG, "[observeBondState] begin")
        return registerBondBroadcast()
            .doOnNext { data -> SLog.w(TAG, "[observeBondState] data: %s", data) }
            .subscribeOn(scheduler)
    }

    override fun observeBondState(address: String): Flowable<BondState> {
        SLog.i(TAG, "[observeBondState] address: %s", address)
        // The address match is exact string equality, so the caller's address must use the same
        // form as BluetoothDevice.getAddress.
        return registerBondBroadcast()
            .filter { bondData -> bondData.address == address }
            .map { bondData -> bondData.state }
            .doOnNext { newState -> SLog.w(TAG, "[observeBondState] newState: %s", newState) }
            .subscribeOn(scheduler)
    }

    override fun obtainBond(bleDevice: RxBleDevice): Single<RxBleDevice> {
        SLog.i(TAG, "[obtainBond] %s", bleDevice)

        // observeOn also moves the downstream success and error callbacks onto the scheduler.
        return obtainBondInner(bleDevice)
            .doOnSubscribe { SLog.w(TAG, "[obtainBond] BEGIN") }
            .doOnSuccess { next -> SLog.i(TAG, "[obtainBond] next: %s", next) }
            .doOnError { e -> SLog.e(TAG, "[obtainBond] error: %s", e) }
            .doFinally { SLog.w(TAG, "[obtainBond] END") }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }

    override fun getBondState(bleDevice: RxBleDevice): BondState {
        // Reads the platform state synchronously; nothing waits for a pending change.
        return BondStateUtil.convert(bleDevice.bluetoothDevice.bondState)
    }

    override fun getBondState(address: String): BondState {
        val adapter = bleManager.bluetoothAdapter ?: return BondState.UNKNOWN
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so that case is
        // not turned into UNKNOWN.
        val device = adapter.getRemoteDevice(address) ?: return BondState.UNKNOWN
        return BondStateUtil.convert(device.bondState)
    }

    private fun obtainBondInner(bleDevice: RxBleDevice): Single<RxBleDevice> {
        // BOND_NONE starts pairing. BOND_BONDED fails with AlreadyBondedException. Any other
        // value, such as BOND_BONDING, fails with BondException.
        return Single.defer {
            val bondState = bleDevice.bluetoothDevice.bondState
            when (bondState) {
                BluetoothDevice.BOND_NONE -> createBond(bleDevice)
                BluetoothDevice.BOND_BONDED -> {
                    val message = "[obtainBondInner] already bonded: $bondState"
                    Single.error(AlreadyBondedException(message))
                }
                else -> {
                    val message = "[obtainBondInner] Wrong bond state: $bondState"
                    Single.error(BondException(message))
                }
            }
        }
    }

    private fun removeBond(bleDevice: RxBleDevice): Single<RxBleDevice> {
        SLog.i(TAG, "[removeBond] %s", bleDevice)
        return removeBondInner(bleDevice)
            .map { bleDevice }
            .subscribeOn(scheduler)
    }

    /**
     * The emitted BondState is replaced by the same device, so callers receive the device once
     * bonding has finished.
     */
    private fun createBond(bleDevice: RxBleDevice): Single<RxBleDevice> {
        SLog.i(TAG, "[createBond] %s", bleDevice)
        return createBondInner(bleDevice)
            .map { bleDevice }
            .subscribeOn(scheduler)
    }

    private fun createBondInner(bleDevice: RxBleDevice): Single<BondState> {
        return Single.defer {
            val currentState = bleDevice.bluetoothDevice.bondState
            // The state is checked again here because this Single is deferred and may be
            // subscribed later than obtainBondInner's check.
            if (currentState != BluetoothDevice.BOND_NONE) {
                val err = "[createBondInner] invalid initial state: $currentState"
                Single.error(BondException(err))
            } else {
                val address = bleDevice.macAddress
                // The receiver is registered before createBond is called, so a quick BONDED or
                // NONE broadcast is not missed. A NONE broadcast for this address fails the Single,
                // BONDING is skipped, and the first BONDED completes it. take(1) leaves exactly
                // one item for singleOrError.
                registerBondBroadcast()
                    .filter { bondData -> bondData.address == address }
                    .map { bondData -> bondData.state }
                    .mergeWith(Flowable.defer {
                        // This runs only when mergeWith subscribes to this second source, after
                        // the broadcast stream. A false return from createBond fails the whole
                        // Single.
                        if (pair(bleDevice)) {
                            Flowable.empty<BondState>()
                        } else {
                            val err = "Unable to create bond: $bleDevice"
                            Flowable.error<BondState>(BondException(err))
                        }
                    })
                    .flatMap { throwIfNone(it) }
                    .filter { state -> state == BondState.BONDED }
                    .take(1)
                    .singleOrError()
            }
        }
    }

    /**
     * Unlike createBondInner, unpair is called before the broadcast stream is subscribed.
     */
    private fun removeBondInner(bleDevice: RxBleDevice): Single<BondState> {
        return Single.defer {
            val currentState = bleDevice.bluetoothDevice.bondState
            if (currentState == BluetoothDevice.BOND_NONE) {
                val err = "[removeBondInner] invalid initial state: $currentState"
                Single.error(BondException(err))
            } else if (!unpair(bleDevice)) {
                Single.error(BondException("Unable to remove bond"))
            } else {
                val address = bleDevice.macAddress
                // A broadcast with any state other than NONE, for example BONDED or BONDING, fails
                // the Single through throwIfNotNone. The first NONE completes it.
                observeBondState(address)
                    .flatMap { throwIfNotNone(it) }
                    .filter { state -> state == BondState.NONE }
                    .take(1)
                    .singleOrError()
            }
        }
    }

    /**
     * Used inside flatMap: NONE passes through as a one-item Flowable, and any other state becomes
     * an error that ends the outer stream.
     */
    private fun throwIfNotNone(state: BondState): Flowable<BondState> {
        if (state == BondState.NONE) return Flowable.just(state)

        val err = "Invalid new state: $state"
        SLog.e(TAG, "[throwIfNotNone] Invalid new state: %s", state)
        return Flowable.error<BondState>(BondException(err))
    }

    /**
     * The inverse of throwIfNotNone: NONE becomes an error, and every other state passes through.
     */
    private fun throwIfNone(state: BondState): Flowable<BondState> {
        if (state != BondState.NONE) return Flowable.just(state)

        val err = "Invalid new state: $state"
        SLog.e(TAG, "[throwIfNone] Invalid new state: %s", state)
        return Flowable.error<BondState>(BondException(err))
    }

    /**
     * Each intent becomes BondData holding the device address and the new state. The previous
     * state is only logged.
     */
    private fun registerBondBroadcast(): Flowable<BondData> {
        SLog.i(TAG, "[registerBondBroadcast] register BroadcastReceiver")
        return context.listenBroadcast(
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
            .map { intent ->
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )
                } else {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                }
                val prevState = BondStateUtil.convert(
                    intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)
                )
                val newState = BondStateUtil.convert(
                    intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                )
                SLog.w(TAG, "[BroadcastReceiver.onReceive] prev= $prevState, cur= $newState")
                // An intent without EXTRA_DEVICE throws NullPointerException here, which ends the
                // Flowable with an error.
                BondData(device!!.address, newState)
            }
    }

    private fun pair(device: RxBleDevice): Boolean {
        // createBond returning true only means the request was accepted; the outcome arrives later
        // as a broadcast.
        val result = device.bluetoothDevice.createBond()
        SLog.w(TAG, "[pair] result: %s, device: %s", result, device)
        return result
    }

    private fun unpair(device: RxBleDevice): Boolean {
        val bluetoothDevice = device.bluetoothDevice
        val result = unpair(bluetoothDevice)
        SLog.w(TAG, "[unpair] result: %s, device: %s", result, device)
        return result
    }

    // removeBond is a hidden API, so it is called via reflection
    private fun unpair(device: BluetoothDevice): Boolean {
        // Any failure is logged and reported as false. This covers a missing method, an access or
        // invocation error, or a non-Boolean result that fails the cast.
        return try {
            val removeBondMethod = device.javaClass.getMethod("removeBond")
            removeBondMethod.invoke(device) as Boolean
        } catch (e: Exception) {
            SLog.e(TAG, "[unpair] failed: %s", e)
            false
        }
    }

    override fun obtainScanPossibility(): Single<Boolean> {
        // Takes only the first scan-possibility value; an upstream that completes without emitting
        // yields NoSuchElementException.
        return bleManager.observeScanPossibility()
            .observeOn(scheduler)
            .firstOrError()
            .doOnSuccess { SLog.v(TAG, "[obtainScanPossibility] success") }
            .doOnError { e -> SLog.w(TAG, "[obtainScanPossibility] error = %s", e) }
    }
}
