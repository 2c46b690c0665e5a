/*
 * Resolves, asynchronously, which recovery manager handles a given device.
 */
package ru.bravania.lib.ble.common.connection

import io.reactivex.Single
import ru.bravania.lib.ble.common.model.BleDevice

interface RecoveryManagerProvider {
    operator fun get(bleDevice: BleDevice): Single<RecoveryManager>
}
