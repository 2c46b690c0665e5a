/*
 * Declares the contract for turning a discovered BLE device into a usable connection stream.
 */
package ru.gardavex.ble.sle.connection;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;

public interface ConnectionManager {
    Observable<RxBleConnection> obtainConnection(RxBleDevice bleDevice);
}
