/*
 * Tries to recover a device by asking the HID profile to connect to it, but only when the device
 * is already bonded, and reports the outcome as a Result instead of an error. recover looks the
 * device up by address, checks its bond state through BondManager, and only then calls HidManager,
 * mapping its result or any failure into a Result.
 */
package ru.gardavex.ble.sle.connection;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;
import ru.bravania.lib.ble.common.model.BondState;
import ru.bravania.lib.log.SLog;

/**
 * Recovery manager via HID profile connection.
 */
public class RecoveryManagerSL implements RecoveryManager {
    private static final String TAG = "RecoveryManagerSL";

    private final RxBleClient rxBleClient;
    private final HidManager hidManager;
    private final BondManager bondManager;
    private final Scheduler scheduler;

    public RecoveryManagerSL(RxBleClient rxBleClient, HidManager hidManager, BondManager bondManager, Scheduler scheduler) {
        this.rxBleClient = rxBleClient;
        this.hidManager = hidManager;
        this.bondManager = bondManager;
        this.scheduler = scheduler;
    }

    /**
     * For example, a device whose bond state is anything other than BONDED yields Result(address,
     * false) at once, without calling HidManager.
     */
    public Single<Result> recover(String address) {
        // Deferring makes the device lookup and bond check run anew for each subscription, on the
        // scheduler set by subscribeOn, rather than when recover is called. An exception thrown by
        // the lookup or bond check itself reaches the subscriber as an error, because
        // onErrorReturn covers only the HID chain.
        return Single.defer(() -> {
            SLog.i(TAG, "[recover] address: %s", address);

            final RxBleDevice rxBleDevice = rxBleClient.getBleDevice(address);
            if (bondManager.getBondState(rxBleDevice) != BondState.BONDED) {
                SLog.e(TAG, "[recover] not bonded: %s", rxBleDevice);
                return Single.just(new Result(address, false));
            }

            // Errors from the HID request are logged and turned into a false Result, so this
            // branch never fails.
            return hidManager.connectHidProfile(rxBleDevice)
                    .observeOn(scheduler)
                    .doOnSuccess(result -> SLog.i(TAG, "[recover] requested[%s]: %s", address, result))
                    .map(result -> new Result(address, result))
                    .doOnError(e -> SLog.e(TAG, "[recover] failed[%s]: %s", address, e))
                    .onErrorReturn(e -> new Result(address, false));
        }).subscribeOn(scheduler);
    }
}
