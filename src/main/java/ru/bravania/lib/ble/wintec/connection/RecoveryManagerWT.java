package ru.bravania.lib.ble.wintec.connection;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;
import ru.bravania.lib.ble.common.model.BondState;
import ru.bravania.lib.ble.common.model.ConnectionState;
import ru.bravania.lib.log.SLog;

/**
 * RxBleClient based implementation of {@link RecoveryManager}
 */
public class RecoveryManagerWT implements RecoveryManager {

    private static final String TAG = "RecoveryManagerWT";

    private final RxBleClient rxBleClient;
    private final HidManager hidManager;
    private final BondManager bondManager;
    private final Scheduler scheduler;

    public RecoveryManagerWT(final RxBleClient rxBleClient,
                             final HidManager hidManager,
                             final BondManager bondManager,
                             final Scheduler scheduler) {
        this.rxBleClient = rxBleClient;
        this.hidManager = hidManager;
        this.bondManager = bondManager;
        this.scheduler = scheduler;
    }

    /**
     * Tries to restart the HID connection of a bonded device and reports the outcome as a Result
     * for the given address.
     */
    @Override
    public Single<Result> recover(final String address) {
        // defer postpones the device lookup and bond check until subscription. Together with
        // subscribeOn, they run on the given scheduler, not on the caller's thread.
        return Single.defer(() -> {

            SLog.i(TAG, "[recover] address: %s", address);

            final RxBleDevice bleDevice = rxBleClient.getBleDevice(address);

            // Only BONDED devices are tried; any other bond state returns at once without touching
            // the HID manager.
            if (bondManager.getBondState(bleDevice) != BondState.BONDED) {
                SLog.e(TAG, "[recover] not bonded: %s", bleDevice);
                return Single.just(new Result(address, false)); // not bonded => can't recover
            }

            // Errors from the HID state query, the connection or the profile request become
            // Result(address, false) through onErrorReturn. If the state is not DISCONNECTED, the
            // filter leaves nothing to emit, and firstOrError then signals
            // NoSuchElementException, which sits below onErrorReturn. firstOrError takes the first
            // Result and disposes the connection, since the connection stream never completes.
            return hidManager.getHidConnectionState(bleDevice)
                    .doOnSuccess(hidState -> SLog.v(TAG, "[recover] hidState[%s]: %s", address, hidState))
                    .filter(hidState -> hidState == ConnectionState.DISCONNECTED)
                    .flatMapObservable(hidState -> // DISCONNECTED means that hid connection is not initiated => do it.
                            bleDevice.establishConnection(true)   // connection will pend until auto-connected
                                    .doFinally(() -> SLog.v(TAG, "[establishConnection] unsubscribed")))
                    .observeOn(scheduler)
                    .flatMapSingle(rxBleConnection -> hidManager.connectHidProfile(bleDevice)
                            .doFinally(() -> SLog.v(TAG, "[connectHidProfile] unsubscribed")))
                    .observeOn(scheduler)
                    .doOnNext(requested -> SLog.d(TAG, "[recover] requested[%s]: %s", address, requested))
                    .map(requested -> new Result(address, requested))
                    .doOnError(e -> SLog.e(TAG, "[recover] failed[%s]: %s", address, e))
                    .onErrorReturn(e -> new Result(address, false))
                    .firstOrError();

        }).subscribeOn(scheduler);
    }
}
