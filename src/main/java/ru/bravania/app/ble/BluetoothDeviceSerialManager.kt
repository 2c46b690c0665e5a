/*
 * Contract to connect by address, read manufacturer and serial, and restore an earlier pairing;
 * timeouts default to 15 seconds.
 */
package ru.bravania.app.ble

import io.reactivex.Single

interface BluetoothDeviceSerialManager {
    fun connect(address: String, timeoutSeconds: Long = TIMEOUT_SECONDS): Single<String>

    fun readManufacturerAndSerial(timeoutSeconds: Long = TIMEOUT_SECONDS): Single<ManufacturerAndSerial>

    fun recoverBlePairIfNeeded()
}

private const val TIMEOUT_SECONDS = 15L
