/*
 * BluetoothManager stub whose Single always emits an empty list.
 */
package ru.bravania.sdk.common.bluetooth

import io.reactivex.Single

object BluetoothManagerDummy : BluetoothManager {
    override fun getBondedDevices() = Single.just(emptyList<BondedDevice>())
}
