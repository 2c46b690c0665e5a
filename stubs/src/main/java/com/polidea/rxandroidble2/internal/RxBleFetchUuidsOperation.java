// Stand-in for com.polidea.rxandroidble2.internal.RxBleFetchUuidsOperation, which the served
// RxAndroidBle (com.polidea.rxandroidble2:rxandroidble 1.17.2) does not hold. Only what the app calls:
// a custom operation, queued on a connection, that asks the device for its services' UUIDs (SDP).
package com.polidea.rxandroidble2.internal;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RxBleFetchUuidsOperation implements RxBleCustomOperation<RxBleConnection> {
    private final RxBleConnection connection;

    public RxBleFetchUuidsOperation(RxBleConnection connection) {
        this.connection = connection;
    }

    /**
     * The UUIDs arrive later as an ACTION_UUID broadcast; this only starts the request, and fails
     * when the system refuses it.
     */
    @Override
    public Observable<RxBleConnection> asObservable(final BluetoothGatt bluetoothGatt,
                                                    RxBleGattCallback rxBleGattCallback,
                                                    Scheduler scheduler) {
        return Observable.fromCallable(() -> {
            if (!bluetoothGatt.getDevice().fetchUuidsWithSdp()) {
                throw new IllegalStateException("BluetoothDevice.fetchUuidsWithSdp() failed");
            }
            return connection;
        }).subscribeOn(scheduler);
    }
}
