package ru.bravania.lib.ble.common

import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.lib.ble.common.model.BleDevice
import ru.bravania.lib.ble.common.model.BondData
import ru.bravania.lib.ble.common.model.BondState

/**
 * Manager for working with the binding client ([BluetoothDevice])
 *
 */
interface BondManager {

    /**
     * Plain val rather than const, so it is read through the companion instance.
     */
    companion object {
        val TAG = "BondManager"
    }

    /**
     * Obtain scan possibility
     *
     * @return [Single] obtain once scan possibility
     */
    fun obtainScanPossibility(): Single<Boolean>

    /**
     * Obtain a bond for [bleDevice]
     *
     * @param bleDevice - desired [BluetoothDevice]
     * @return [Single] obtain once [bleDevice]
     */
    fun obtainBond(bleDevice: RxBleDevice): Single<RxBleDevice>

    /**
     * Provides information about bond state changes of devices.
     *
     * @return [Flowable] with bond state changes
     */
    fun observeBondState(): Flowable<BondData>

    /**
     * Provides information about the binding status of the [address]
     *
     * @param address - desired client address
     * @return [Flowable] with bond states of the device
     */
    fun observeBondState(address: String): Flowable<BondState>

    /**
     * Obtain from [bleDevice] a bound state
     *
     * @param bleDevice - desired [BluetoothDevice]
     * @return [BondState]
     */
    fun getBondState(bleDevice: RxBleDevice): BondState

    /**
     * Obtain from [address] a bound state
     *
     * @param address - desired client address
     * @return [BondState]
     */
    fun getBondState(address: String): BondState

    /**
     * Returns bonded devices as [BleDevice] models rather than [RxBleDevice], unlike the other
     * methods.
     */
    fun getBondedDevices(): Single<List<BleDevice>>
}
