/*
 * Discovers services, finds the characteristic by UUID and subscribes through notification if its
 * properties include PROPERTY_NOTIFY, otherwise through indication.
 */
package ru.gardavex.ble.sle.connection

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.UUID
import ru.bravania.lib.log.SLog

private const val TAG = "RxBleConnection"

fun RxBleConnection.setup(
    uuid: UUID
): ObservableSource<Observable<ByteArray>> = discoverServices().flatMap { rxBleDeviceServices ->
    rxBleDeviceServices.getCharacteristic(uuid)
}.map { characteristic ->
    (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
}.flatMapObservable { hasNotificationProperty ->
    SLog.d(TAG, "[setup] has notification property = %s", hasNotificationProperty)
    // Example: properties 0x10 has the notify bit, so notification is used; 0x20 gives 0 after the
    // mask and falls to indication.
    if (hasNotificationProperty) {
        setupNotification(uuid)
    } else {
        setupIndication(uuid)
    }
}
