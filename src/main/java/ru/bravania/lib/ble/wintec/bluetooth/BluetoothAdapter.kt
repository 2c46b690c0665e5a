package ru.bravania.lib.ble.wintec.bluetooth

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * API for Bluetooth adapter
 */
interface BluetoothAdapter {

    /**
     * Ensure that bluetooth is enabled
     */
    fun ensureBluetoothEnabled(): Completable

    /**
     * Ensure that device with given address is paired
     */
    fun ensureBonded(address: String): Completable

    /**
     * Listen for changes in bluetooth adapter state
     */
    fun listenState(): Flowable<BluetoothStateChanged>

    /**
     * Get current state of bluetooth adapter
     */
    fun getState(): Single<BluetoothState>

}
