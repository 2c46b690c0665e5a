/*
 * Lists the bonded Bluetooth devices. A BleManager and a BondManager built on it are created
 * lazily on first use. The bond manager's results are then mapped into BondedDevice values on the
 * injected scheduler.
 */
package ru.bravania.sdk.bluetooth

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.ble.common.BleManager
import ru.bravania.lib.ble.common.BleManagerImpl
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.BondManagerImpl
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.bluetooth.BondedDevice

internal class BluetoothManagerImpl(private val context: Context,
                           private val scheduler: Scheduler) : BluetoothManager {

    private val bleManager: BleManager by lazy {
        BleManagerImpl(context, scheduler)
    }
    /**
     * Reading bondManager forces bleManager to be created first, since it is passed into the
     * constructor.
     */
    private val bondManager: BondManager by lazy {
        BondManagerImpl(context, bleManager, scheduler)
    }

    override fun getBondedDevices(): Single<List<BondedDevice>> {
        // Null names and addresses become empty strings, then entries with a blank address are
        // dropped. A device with no name is kept with an empty name, but one with no address never
        // appears.
        return bondManager
                .getBondedDevices()
                .observeOn(scheduler)
                .map { devices ->
                    devices.map { BondedDevice(it.name ?: "", it.address ?: "") }
                            .filter { !it.address.isBlank() }
                }
    }
}
