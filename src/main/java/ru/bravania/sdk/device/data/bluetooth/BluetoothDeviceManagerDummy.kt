/*
 * Do-nothing BluetoothDeviceManager: both streams are Flowable.never, so they emit nothing and
 * never terminate, and start and stop only log their call. Subscribers therefore wait with no
 * items and no error.
 */
package ru.bravania.sdk.device.data.bluetooth

import io.reactivex.Flowable
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.data.model.ConnectionState
import ru.bravania.sdk.device.domain.model.Device

private const val TAG = "BleDeviceManagerDummy"

object BluetoothDeviceManagerDummy: BluetoothDeviceManager {

    override val connectionState: Flowable<ConnectionState>
        get() = Flowable.never()

    override val device: Flowable<Device>
        get() = Flowable.never()

    override fun start(address: String) {
        SLog.v(TAG, "[start] address: %s", address)
    }

    override fun stop() {
        SLog.v(TAG, "[stop] no args")
    }
}
