/*
 * Connects to a BLE device, checks that it is an HID peripheral, and asks the HID profile to
 * connect once the check passes. obtainConnection feeds connect into discoverHid. connect opens a
 * direct GATT connection under two timeouts, and discoverHid discovers services and reads the PnP
 * ID characteristic. If the HID service is absent or the read is refused, the GATT cache is
 * refreshed and the UUIDs are fetched before the stream fails with SleNotHidException, which then
 * triggers an HID profile disconnect. Each stage observes on the injected scheduler. The HID
 * profile calls are separate subscriptions whose outcome is only logged.
 */
package ru.gardavex.ble.sle.connection;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleGattCharacteristicException;
import com.polidea.rxandroidble2.exceptions.BleGattOperationType;
import com.polidea.rxandroidble2.exceptions.BleServiceNotFoundException;
import com.polidea.rxandroidble2.internal.RxBleFetchUuidsOperation;
import com.polidea.rxandroidble2.internal.RxBleRefreshOperation;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import ru.gardavex.ble.sle.exception.SleNotHidException;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.model.BleUuidExt;
import ru.bravania.lib.log.SLog;

/**
 * This connection manager tracks the device connection, discovers services and checks HID support.
 */
public class ConnectionManagerImpl implements ConnectionManager {
    private static final String TAG = "ConnectionManager";

    /**
     * In seconds. The outer TimeoutFirst gets this value and the library Timeout gets one second
     * less, so 15 and 14.
     */
    private static final int CONNECT_TIMEOUT = 15;

    /**
     * In milliseconds. The discovered services are held this long before the HID lookup and PnP ID
     * read begin.
     */
    private static final int DISCOVER_DELAY = 200;

    /**
     * Passed as the autoConnect flag of establishConnection. False asks for a direct connection
     * attempt rather than waiting for the device to appear.
     */
    private final boolean autoConnect = false;

    private final HidManager hidManager;
    private final Scheduler scheduler;

    public ConnectionManagerImpl(HidManager hidManager, Scheduler scheduler) {
        this.hidManager = hidManager;
        this.scheduler = scheduler;
    }

    /**
     * The returned stream emits the connection only after it has passed the HID check. Disposing
     * the subscription releases the underlying RxAndroidBle connection, so callers must keep it
     * for as long as they use the link.
     */
    public Observable<RxBleConnection> obtainConnection(RxBleDevice device) {
        final String macAddress = device.getMacAddress();

        return connect(device)
                .doOnSubscribe(disposable -> SLog.w(TAG, "[obtainConnection] subscribed[%s]", macAddress))

                .flatMap(this::discoverHid)
                .doOnError(e -> {
                    SLog.e(TAG, "[obtainConnection] failed[%s]: %s", macAddress, e);
                    // Only a failed HID check triggers a profile disconnect. Timeouts and other
                    // GATT errors are logged and passed on unchanged.
                    if (e instanceof SleNotHidException) {
                        disconnectHidProfile(device);
                    }
                })
                .doOnNext(connection -> SLog.i(TAG, "[obtainConnection] completed[%s]", macAddress))
                .doOnNext(connection -> connectHidProfileOnce(device))

                .subscribeOn(scheduler);
    }

    private Observable<RxBleConnection> connect(RxBleDevice device) {
        final long start = System.currentTimeMillis();

        // The library Timeout is one second shorter than the TimeoutFirst window. observeOn moves
        // emissions to the scheduler before the timeout and logging steps run.
        return device.establishConnection(autoConnect, new Timeout(CONNECT_TIMEOUT - 1, TimeUnit.SECONDS))
                .observeOn(scheduler)
                .compose(TimeoutFirst.create(CONNECT_TIMEOUT, TimeUnit.SECONDS, scheduler))

                .doOnSubscribe(disposable -> SLog.w(TAG, "[connect] subscribed(%s), autoConnect='%s'", device.getMacAddress(), autoConnect))
                .doOnNext(connection -> SLog.i(TAG, "[connect] established(%s): %s ms, autoConnect='%s'", device.getMacAddress(), System.currentTimeMillis() - start, autoConnect))
                .doOnError(e -> SLog.e(TAG, "[connect] failed: %s", e))
                .doOnDispose(() -> SLog.w(TAG, "[connect] disposed(%s)", device.getMacAddress()));
    }

    /**
     * Emits the same connection it was given once discovery finds the HID service and the PnP ID
     * read succeeds. The characteristic bytes are discarded because only the success matters. For
     * example, a device without the HID service makes getService fail with
     * BleServiceNotFoundException, and the handler below turns that into SleNotHidException.
     */
    private Observable<RxBleConnection> discoverHid(RxBleConnection connection) {
        return connection
                .discoverServices()
                .delay(DISCOVER_DELAY, TimeUnit.MILLISECONDS, scheduler)
                .observeOn(scheduler)

                .doOnSubscribe(disposable -> SLog.i(TAG, "[discoverHid] subscribed"))

                .flatMap(services -> services.getService(BleUuidExt.Service.Companion.getHID()))
                .flatMap(service -> connection.readCharacteristic(BleUuidExt.Service.Device.Companion.getPNP_ID()))
                .toObservable()
                .observeOn(scheduler)

                .doOnNext(bytes -> SLog.i(TAG, "[discoverHid] completed"))
                .map(bytes -> connection)
                .doOnError(e -> SLog.e(TAG, "[discoverHid] failed: %s", e))
                .onErrorResumeNext(e -> {
                    SLog.e(TAG, "[handleDiscoverHidFailed] error: %s", e);

                    // Only these two failures mark the device as not HID. The refresh and UUID
                    // fetch run before the stream fails, and if either of them errors, that error
                    // replaces SleNotHidException. Any other error, such as a disconnect, passes
                    // through as is.
                    if (isHidServiceNotFound(e) || isPnpIdReadNotPermitted(e)) {
                        return refresh(connection)
                                .flatMap(this::fetchUuids)
                                .flatMap(c -> Observable.error(new SleNotHidException(e)));

                    } else {
                        return Observable.error(e);
                    }
                });
    }

    /**
     * True only for a service-not-found error about the HID service UUID. A missing service with
     * any other UUID returns false.
     */
    private boolean isHidServiceNotFound(Throwable e) {
        if (e instanceof BleServiceNotFoundException) {
            final BleServiceNotFoundException serviceException = (BleServiceNotFoundException) e;
            return BleUuidExt.Service.Companion.getHID().equals(serviceException.getServiceUUID());
        }

        return false;
    }

    /**
     * True only when all three match: the PnP ID characteristic, a read operation, and the
     * GATT_READ_NOT_PERMITTED status. A write failure or another status on the same characteristic
     * returns false.
     */
    private boolean isPnpIdReadNotPermitted(Throwable e) {
        if (e instanceof BleGattCharacteristicException) {
            final BleGattCharacteristicException gattException = (BleGattCharacteristicException) e;
            SLog.e(TAG, "[isPnpIdReadNotPermitted] characteristic: %s", gattException.characteristic);

            return gattException.characteristic.getUuid().equals(BleUuidExt.Service.Device.Companion.getPNP_ID())
                    && gattException.getBleGattOperationType() == BleGattOperationType.CHARACTERISTIC_READ
                    && gattException.getStatus() == android.bluetooth.BluetoothGatt.GATT_READ_NOT_PERMITTED;
        }

        return false;
    }

    /**
     * Runs an RxBleRefreshOperation through the connection's operation queue, so it is serialized
     * with the other GATT operations, then re-emits on the scheduler.
     */
    private Observable<RxBleConnection> refresh(RxBleConnection connection) {
        return connection.queue(new RxBleRefreshOperation(connection))
                .observeOn(scheduler)
                .doOnSubscribe(disposable -> SLog.i(TAG, "[refresh] subscribed"))
                .doOnNext(c -> SLog.i(TAG, "[refresh] completed"))
                .doOnError(e -> SLog.i(TAG, "[refresh] failed: %s", e));
    }

    /**
     * Queued right after the refresh in discoverHid. The connection it emits only carries the
     * chain on into the SleNotHidException error.
     */
    private Observable<RxBleConnection> fetchUuids(RxBleConnection connection) {
        return connection.queue(new RxBleFetchUuidsOperation(connection))
                .observeOn(scheduler)
                .doOnSubscribe(disposable -> SLog.i(TAG, "[fetchUuids] subscribed"))
                .doOnNext(c -> SLog.i(TAG, "[fetchUuids] completed"))
                .doOnError(e -> SLog.i(TAG, "[fetchUuids] failed: %s", e));
    }

    /**
     * Subscribes without keeping the Disposable, so the request cannot be cancelled from here.
     * Success and failure are only logged and do not affect the connection stream, and the call
     * runs for each connection that obtainConnection emits.
     */
    private void connectHidProfileOnce(RxBleDevice device) {
        hidManager.connectHidProfile(device)
                .doOnSubscribe(d -> SLog.w(TAG, "[connectHidProfileOnce] subscribed(%s)", device.getMacAddress()))
                .subscribe(result -> SLog.i(TAG, "[connectHidProfileOnce] succeed(%s): %s", device.getMacAddress(), result),
                        e -> SLog.e(TAG, "[connectHidProfileOnce] failed(%s): %s", device.getMacAddress(), e));
    }

    /**
     * Uses the same detached pattern as connectHidProfileOnce and is reached only when the HID
     * check failed with SleNotHidException.
     */
    private void disconnectHidProfile(RxBleDevice device) {
        hidManager.disconnectHidProfile(device)
                .doOnSubscribe(d -> SLog.w(TAG, "[disconnectHidProfile] subscribed(%s)", device.getMacAddress()))
                .subscribe(result -> SLog.i(TAG, "[disconnectHidProfile] succeed(%s): %s", device.getMacAddress(), result),
                        e -> SLog.e(TAG, "[disconnectHidProfile] failed(%s): %s", device.getMacAddress(), e));
    }
}
