// Stand-in for com.polidea.rxandroidble2.internal.RxBleRefreshOperation, which the served RxAndroidBle
// (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only what the app calls: a custom
// operation, queued on a connection, that clears the GATT client's cache of the device's services.
package com.polidea.rxandroidble2.internal;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RxBleRefreshOperation implements RxBleCustomOperation<RxBleConnection> {
    private final RxBleConnection connection;

    public RxBleRefreshOperation(RxBleConnection connection) {
        this.connection = connection;
    }

    /**
     * BluetoothGatt.refresh() is not public API, so it is reached by reflection; a failure to
     * refresh ends the operation with an error.
     */
    @Override
    public Observable<RxBleConnection> asObservable(final BluetoothGatt bluetoothGatt,
                                                    RxBleGattCallback rxBleGattCallback,
                                                    Scheduler scheduler) {
        return Observable.fromCallable(() -> {
            Method refresh = bluetoothGatt.getClass().getMethod("refresh");
            Object refreshed = refresh.invoke(bluetoothGatt);
            if (!Boolean.TRUE.equals(refreshed)) {
                throw new IllegalStateException("BluetoothGatt.refresh() failed");
            }
            return connection;
        }).subscribeOn(scheduler);
    }
}
