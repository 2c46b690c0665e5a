/*
 * Supplies the bonded Bluetooth devices as a one-shot Single.
 */
package ru.bravania.sdk.common.bluetooth

import io.reactivex.Single

interface BluetoothManager {
    fun getBondedDevices(): Single<List<BondedDevice>>
}
