/*
 * Serial manager with no device behind it: both reads always fail with a plain Exception, and
 * pairing recovery does nothing.
 */
package ru.bravania.app.ble

import io.reactivex.Single

object BluetoothDeviceSerialManagerDummy : BluetoothDeviceSerialManager {
    override fun connect(address: String, timeoutSeconds: Long): Single<String> {
        return Single.error(Exception())
    }

    override fun recoverBlePairIfNeeded() {
        /* nothing */
    }

    override fun readManufacturerAndSerial(timeoutSeconds: Long): Single<ManufacturerAndSerial> {
        return Single.error(Exception())
    }
}
