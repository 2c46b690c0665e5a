/*
 * Exposes the platform HID input-device profile for one BLE device as Rx streams: it reads the
 * profile's current state, connects or disconnects the profile only when that state allows, and
 * streams state changes. Each profile operation starts from getHidProfile, which resolves the
 * profile constant and asks bleManager for a proxy. The remaining work then moves onto the
 * injected scheduler. Observation first emits a one-shot snapshot, then adapter and profile events
 * merged and filtered by this device's MAC address.
 */
package ru.bravania.lib.ble.common

import android.bluetooth.BluetoothProfile

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleProfileException

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.bravania.lib.ble.common.model.BleUuidExt
import ru.bravania.lib.ble.common.model.ConnectionState
import ru.bravania.lib.ble.common.model.ConnectionStateChanged
import ru.bravania.lib.ble.common.util.BleUtil
import ru.bravania.lib.ble.common.util.ConnectionStateUtil
import ru.bravania.lib.log.SLog

private const val TAG = "HidManager"

internal class HidManagerImpl(
    private val bleManager: BleManager,
    private val scheduler: Scheduler
) : HidManager {

    /**
     * Deferred so that the constant lookup and the proxy request happen again on every
     * subscription, not once when this method is called.
     */
    private fun getHidProfile(): Single<BluetoothProfile> = Single.defer {
        val hidConstant = BleUtil.getHidConstant()
        // A constant of -1 means the lookup found no HID profile, so the Single fails with
        // BleProfileException and no proxy is requested.
        if (hidConstant == -1) return@defer Single.error<BluetoothProfile>(BleProfileException("Cannot get Hid profile constant"))
        bleManager.getProfileProxy(hidConstant)
    }

    override fun observeConnectionState(device: RxBleDevice): Flowable<ConnectionStateChanged> {
        // concat subscribes to the live stream only after the snapshot Single succeeds;
        // getConnectionState turns errors into an UNKNOWN event, so the live stream still follows
        // a failed read.
        val observeConnectionStateChanged = Flowable.concat(
            getConnectionState(device).toFlowable(),
            observeConnectionStateChanged(device)
        )

        return observeConnectionStateChanged.subscribeOn(scheduler)
    }

    override fun connectHidProfile(device: RxBleDevice, delay: Long): Single<Boolean> {
        // Waits delay milliseconds on scheduler and then runs the undelayed overload; a delay of 0
        // still goes through the scheduler timer.
        return Single.timer(delay, TimeUnit.MILLISECONDS, scheduler)
            .flatMap { connectHidProfile(device) }
    }

    override fun isHid(device: RxBleDevice): Single<Boolean> {
        return bleManager.hasUuid(device, BleUuidExt.Service.HID)
            .flatMap { hasHidUuid ->
                if (hasHidUuid) return@flatMap Single.just(true)

                // Without the advertised HID service UUID, the device counts as HID only if the
                // profile reports CONNECTED or CONNECTING; a failed profile read reaches the
                // caller as an error.
                getHidConnectionState(device)
                    .flatMap {
                        Single.just(it == ConnectionState.CONNECTED || it == ConnectionState.CONNECTING)
                    }
            }
    }

    override fun connectHidProfile(device: RxBleDevice): Single<Boolean> = getHidProfile()
        .observeOn(scheduler)
        .map { hidProfile ->
            val connectionStateType =
                ConnectionStateUtil.fromProfileState(hidProfile.getConnectionState(device.bluetoothDevice))
            // The when yields false for states already heading to connected, and &&
            // short-circuits, so BleUtil.connect runs only on true. For example, CONNECTING gives
            // false with no connect call, while DISCONNECTED gives the result of BleUtil.connect.
            when (connectionStateType) {
                ConnectionState.CONNECTED, ConnectionState.CONNECTING ->
                    false.also { SLog.w(TAG, "[connectHidProfile] skip: %s is on %s state", device.macAddress, connectionStateType) }
                else ->
                    true.also { SLog.i(TAG, "[connectHidProfile] proceed: %s is on %s state", device.macAddress, connectionStateType) }
            } && BleUtil.connect(hidProfile, device.bluetoothDevice)
        }

    override fun disconnectHidProfile(device: RxBleDevice): Single<Boolean> = getHidProfile()
        .observeOn(scheduler)
        .map { hidProfile ->
            val connectionStateType =
                ConnectionStateUtil.fromProfileState(hidProfile.getConnectionState(device.bluetoothDevice))
            // Mirrors connectHidProfile: DISCONNECTED or DISCONNECTING skips BleUtil.disconnect
            // and yields false; any other state yields whatever disconnect returns.
            when (connectionStateType) {
                ConnectionState.DISCONNECTED, ConnectionState.DISCONNECTING ->
                    false.also { SLog.w(TAG, "[disconnectHidProfile] skip: %s is on %s state", device.macAddress, connectionStateType) }
                else ->
                    true.also { SLog.i(TAG, "[disconnectHidProfile] proceed: %s is on %s state", device.macAddress, connectionStateType) }
            } && BleUtil.disconnect(hidProfile, device.bluetoothDevice)
        }

    // OBSERVE -----------------------------------------------------------------------------------
    private fun observeConnectionStateChanged(device: RxBleDevice): Flowable<ConnectionStateChanged> {
        // Both sources are interleaved, and distinctUntilChanged drops an event equal to the one
        // just before it, for example the same change reported by both adapter and profile.
        return Flowable.merge(
            observeAdapterConnectionStateChanged(device),
            observeProfileConnectionStateChanged(device)
        )
            .distinctUntilChanged()
    }

    private fun observeAdapterConnectionStateChanged(device: RxBleDevice): Flowable<ConnectionStateChanged> {
        // Every adapter event is logged before the filter, but only events whose first component
        // matches this device's MAC address pass.
        return bleManager.observeAdapterConnectionStateChanged()
            .doOnSubscribe {
                SLog.i(TAG, "[observeAdapterConnectionStateChanged] subscribed")
            }
            .doOnNext {
                SLog.i(TAG, "[observeAdapterConnectionStateChanged] event: %s", it)
            }
            .filter { (macAddress) -> device.macAddress == macAddress }
            .doFinally {
                SLog.i(TAG, "[observeAdapterConnectionStateChanged] finished")
            }
    }

    private fun observeProfileConnectionStateChanged(device: RxBleDevice): Flowable<ConnectionStateChanged> {
        // Same shape as the adapter stream: log every event, pass only events for this device's
        // MAC address.
        return bleManager.observeProfileConnectionStateChanged()
            .doOnSubscribe {
                SLog.i(TAG, "[observeProfileConnectionStateChanged] subscribed")
            }
            .doOnNext {
                SLog.i(TAG, "[observeProfileConnectionStateChanged] event: %s", it)
            }
            .filter { (macAddress) -> device.macAddress == macAddress }
            .doFinally {
                SLog.i(TAG, "[observeProfileConnectionStateChanged] finished")
            }
    }

    // CONNECTION STATE --------------------------------------------------------------------------
    private fun getConnectionState(device: RxBleDevice): Single<ConnectionStateChanged> {
        // The snapshot puts the read state first and UNKNOWN as the other state; a failure becomes
        // UNKNOWN/UNKNOWN, so the snapshot never errors.
        return getHidConnectionState(device)
            .map { ConnectionStateChanged(device.macAddress, it, ConnectionState.UNKNOWN) }
            .doOnError {
                SLog.e(TAG, "[getConnectionState] failed: %s", it)
            }
            .onErrorReturn { ConnectionStateChanged(device.macAddress, ConnectionState.UNKNOWN, ConnectionState.UNKNOWN) }
            .doOnSuccess {
                SLog.i(TAG, "[getConnectionState] event: %s", it)
            }
    }

    override fun getHidConnectionState(device: RxBleDevice): Single<ConnectionState> {
        return getHidProfile()
            .observeOn(scheduler)
            .flatMap {
                // A throw while reading the profile state is wrapped in BleProfileException and
                // returned as an error Single instead of escaping the flatMap lambda.
                try {
                    val connectionState = it.getConnectionState(device.bluetoothDevice)
                    Single.just(ConnectionStateUtil.fromProfileState(connectionState))
                } catch (t: Throwable) {
                    Single.error(BleProfileException(t))
                }
            }
    }
}
