package ru.bravania.lib.ble.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID
import ru.bravania.lib.ble.common.model.ConnectionStateChanged

/**
 * Adapter, support and enabled checks are plain synchronous properties. State changes, scan
 * readiness and SDP lookups come only as Flowable or Single streams, so nothing is delivered until
 * a caller subscribes.
 */
interface BleManager {
    /**
     * Returns appropriate [BluetoothAdapter] for the system.
     *
     * @return the [BluetoothAdapter], or null when the system has no BLE adapter
     */
    val bluetoothAdapter: BluetoothAdapter?

    /**
     * Tells if the system supports BLE.
     *
     * @return true if the system is BLE capable.
     */
    fun isBleSupported(): Boolean

    /**
     * Check for whether bluetooth is enabled or disabled.
     *
     * @return true if bluetooth is enabled.
     */
    fun isBluetoothEnabled(): Boolean

    /**
     * initiates a Bluetooth profile connection to a bluetooth device.
     *
     * @param profile profile ID. @see BluetoothProfile
     * @return [Single] of the connected [BluetoothProfile]
     */
    fun getProfileProxy(profile: Int): Single<BluetoothProfile>

    /**
     * Takes the same parameters as BluetoothAdapter.getProfileProxy. There, the Boolean only says
     * whether the request was started, and the proxy itself arrives later through the listener.
     */
    fun getProfileProxy(listener: BluetoothProfile.ServiceListener, profile: Int): Boolean

    /**
     * Returns appropriate [BluetoothLeScanner] for the system.
     *
     * @return the [BluetoothLeScanner], or null when the system has no BLE adapter
     * @see BleManager.isBluetoothEnabled
     */
    val bluetoothLeScanner: BluetoothLeScanner?

    /**
     * Returns appropriate [Flowable] that would send an event upon adapter connection state change.
     *
     * @return [Flowable] of [ConnectionStateChanged]
     */
    fun observeAdapterConnectionStateChanged(): Flowable<ConnectionStateChanged>

    /**
     * Returns appropriate [Flowable] that would serve event when bluetooth is enabled or disabled.
     *
     * @return [Flowable] with true if bluetooth is enabled, false otherwise
     */
    fun observeBluetoothEnabled(): Flowable<Boolean>

    /**
     * Returns appropriate [Flowable] that would serve event when bluetooth profile
     * connection state changed.
     *
     * @return [Flowable] of [ConnectionStateChanged]
     */
    fun observeProfileConnectionStateChanged(): Flowable<ConnectionStateChanged>


    /**
     * Returns appropriate [Flowable] that checks for preconditions before scanning.
     *
     * @return [Flowable] with true if scan is possible, false otherwise
     */
    fun observeScanPossibility(): Flowable<Boolean>

    /**
     * Start a discovery of available SDP records of the ACL connection.
     *
     * @return [Flowable] of uuids
     */
    fun fetchUuidsWithSdp(bleDevice: RxBleDevice, uuid: UUID): Flowable<UUID>

    /**
     * Start a discovery of available SDP records of the ACL connection.
     *
     * @return [Single] of Boolean result
     */
    fun fetchUuidsWithSdp(bleDevice: RxBleDevice): Single<Boolean>

    /**
     * Checks whether a device has a particular uuid
     *
     * @param uuid to test
     * @return [Single] with true if device has [uuid]
     */
    fun hasUuid(bleDevice: RxBleDevice, uuid: UUID): Single<Boolean>

    companion object {
        // Declared const, so it can be used wherever a compile-time constant expression is
        // required.
        const val TAG = "BleManager"
    }
}
