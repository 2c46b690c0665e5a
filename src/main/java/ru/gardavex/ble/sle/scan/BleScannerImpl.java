/*
 * Runs Android Bluetooth LE scans as RxJava observables. scanLowPower and scanBalanced each pick a
 * scan mode and call scan with no platform filters. They then filter the emitted devices in memory
 * by advertised service UUIDs, and for the low-power scan also by address, and wrap the stream in
 * NougatScanTimeout so a silent scan is restarted. scan wraps scanInner, which checks adapter,
 * Bluetooth and location state before starting the platform scan and stops it on dispose. It
 * converts each ScanResult to a ScanDeviceImpl, and the injected scheduler is used both for
 * subscribing and for observeOn.
 */
package ru.gardavex.ble.sle.scan;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.ParcelUuid;

import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.bravania.lib.ble.common.BleManager;
import ru.bravania.lib.ble.common.util.BondStateUtil;
import ru.bravania.lib.ble.common.util.LocationServicesStatus;
import ru.bravania.lib.log.SLog;

public class BleScannerImpl implements BleScanner {

    private static final String TAG = "BleScanner";

    private static final String PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH;
    private static final String PERMISSION_BLUETOOTH_ADMIN = Manifest.permission.BLUETOOTH_ADMIN;

    private final BleManager bleManager;
    private final Context context;
    private final Scheduler scheduler;

    public BleScannerImpl (final Context context, final BleManager bleManager, final Scheduler scheduler) {
        // Holding the application context keeps an Activity passed in from being retained by this
        // scanner.
        this.context = context.getApplicationContext();
        this.bleManager = bleManager;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<ScanDevice> scanLowPower(final String address, final UUID... uuids) {
        final ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build();
        return scan(scanSettings, null)
                .doOnSubscribe(disposable -> SLog.w(TAG, "[scanLowPower] address: %s, uuids: %s", address, uuids))
                .filter(scanDevice -> filterUUIDs(scanDevice, uuids))
                .filter(scanDevice -> filterAddress(scanDevice, address))
                .doOnNext(scanDevice -> SLog.w(TAG, "[scanLowPower] next: %s", scanDevice))
                .compose(NougatScanTimeout.create())
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ScanDevice> scanBalanced(final UUID... uuids) {
        final ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .build();
        return scan(scanSettings, null)
                .doOnSubscribe(disposable -> SLog.w(TAG, "[scanBalanced]"))
                .filter(scanDevice -> filterUUIDs(scanDevice, uuids))
                .doOnNext(scanDevice -> SLog.w(TAG, "[scanBalanced] next: %s", scanDevice))
                .compose(NougatScanTimeout.create())
                .subscribeOn(scheduler);
    }

    /**
     * Filters go straight to startScan, and both callers pass null, so the platform reports every
     * advertiser. observeOn comes before map, so toBleDevice and everything downstream run on
     * scheduler rather than on the thread that calls the ScanCallback.
     */
    private Observable<ScanDevice> scan(final ScanSettings scanSettings, final List<ScanFilter> scanFilters) {
        return scanInner(scanFilters, scanSettings)
                .doOnSubscribe(disposable -> SLog.d(TAG, "[scan] BEGIN"))
                .doOnDispose(() -> SLog.d(TAG, "[scan] END"))
                .observeOn(scheduler)
                .map(this::toBleDevice)
                .doOnError(throwable -> SLog.w(TAG, "[scan] failed: %s", throwable))
                .doOnNext(scanDevice -> SLog.v(TAG, "[scan] next: %s", scanDevice));
    }

    /**
     * Fields stay null when the result has no device or scan record. uuids stays null, not empty,
     * when no service UUIDs are advertised, so ScanDeviceImpl.has fails any non-empty request for
     * that device.
     */
    private ScanDevice toBleDevice(final ScanResult scanResult) {
        final ScanDeviceImpl scanDevice = new ScanDeviceImpl();
        final BluetoothDevice device = scanResult.getDevice();
        if (device != null) {
            scanDevice.setName(device.getName());      // May be null.
            scanDevice.setAddress(device.getAddress());// May be null.
            scanDevice.setBondState(BondStateUtil.convert(device.getBondState()));
        }
        final ScanRecord scanRecord = scanResult.getScanRecord();
        if (scanRecord != null && scanRecord.getServiceUuids() != null) {
            final List<UUID> uuids = new ArrayList<>();
            for (ParcelUuid parcelUuid : scanRecord.getServiceUuids()) {
                uuids.add(parcelUuid.getUuid());
            }
            scanDevice.setUUIDs(uuids);
        }
        scanDevice.setRssi(scanResult.getRssi());
        return scanDevice;
    }

    /**
     * Returns true in the error case: location services are required but switched off.
     */
    private boolean checkIfLocationAccessIsEnabledIfRequired(final LocationServicesStatus locationServicesStatus) {
        return locationServicesStatus.isLocationProviderRequired() && !locationServicesStatus.isLocationProviderEnabled();
    }

    /**
     * Returns true in the error case: location is required but its permission has not been
     * granted.
     */
    private boolean checkIfLocationPermissionIsGrantedIfRequired(final LocationServicesStatus locationServicesStatus) {
        return locationServicesStatus.isLocationProviderRequired() && !locationServicesStatus.isLocationPermissionApproved();
    }

    /**
     * Rejects a null device; otherwise "aa:bb:cc:dd:ee:ff" matches "AA:BB:CC:DD:EE:FF". Each miss
     * is logged at verbose level.
     */
    private boolean filterAddress(final ScanDevice scanDevice, final String address) {
        final boolean approved = (scanDevice != null && scanDevice.getAddress().equalsIgnoreCase(address));
        if (!approved) {SLog.v(TAG, "[filterAddress] Expected: %s; Found: %s", address, scanDevice);}
        return approved;
    }

    private boolean filterUUIDs(final ScanDevice scanDevice, final UUID[] uuids) {
        final boolean approved = scanDevice.has(uuids);
        if (!approved) {SLog.v(TAG, "[filterUUIDs] Expected: %s; Found: %s", uuids, scanDevice);}
        return approved;
    }

    /**
     * Builds one ScanFilter per UUID. The platform reports a device that matches any one filter in
     * the list. Null or empty input returns null, which means no filtering.
     */
    private List<ScanFilter> createScanFilters(final UUID[] uuids) {
        if (uuids != null && uuids.length != 0) {
            final List<ScanFilter> scanFilters = new ArrayList<>();
            for (UUID uuid : uuids) {
                ScanFilter.Builder builder = new ScanFilter.Builder();
                builder.setServiceUuid(new ParcelUuid(uuid));
                scanFilters.add(builder.build());
            }
            return scanFilters;
        }
        return null;
    }

    /**
     * The body runs once per subscription, so each subscriber gets its own callback and its own
     * platform scan.
     */
    private Observable<ScanResult> scanInner(final List<ScanFilter> scanFilters, final ScanSettings scanSettings) {
        return Observable.create(subscriber -> {
            SLog.v(TAG, "[scanInner] subscribe");

            final BluetoothLeScanner bluetoothLeScanner = bleManager.getBluetoothLeScanner();
            if (bluetoothLeScanner == null) {
                SLog.w(TAG, "[scanInner] BluetoothLeScanner is null");
            }
            // Built per subscription, so it reflects the permission and provider state at the
            // moment of subscribing.
            final LocationServicesStatus locationServicesStatus = new LocationServicesStatus(context,
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            // Checks run in a fixed order and the first failure wins: no scanner, Bluetooth off,
            // location permission missing, then location services off. For example, with Bluetooth
            // off and location off the error is BLUETOOTH_DISABLED.
            final BleScanException error;
            if (bluetoothLeScanner == null) error = new BleScanException(BleScanException.BLUETOOTH_NOT_AVAILABLE);
            else if (!bleManager.isBluetoothEnabled()) error = new BleScanException(BleScanException.BLUETOOTH_DISABLED);
            else if (checkIfLocationPermissionIsGrantedIfRequired(locationServicesStatus))
                error = new BleScanException(BleScanException.LOCATION_PERMISSION_MISSING);
            else if (checkIfLocationAccessIsEnabledIfRequired(locationServicesStatus)) {
                error = new BleScanException(BleScanException.LOCATION_SERVICES_DISABLED);
            }
            else error = null;
            if (error != null) {
                SLog.e(TAG, "[scanInner] failed: %s", error);
                subscriber.onError(error);
                // Returns before startScan, so nothing is started on the error path.
                return;
            }
            // Passes each result through unchanged, whether it arrives alone or in a batch; all
            // filtering happens downstream.
            final ScanCallback scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    subscriber.onNext(result);
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    if (results != null) {
                        for (ScanResult result : results) {
                            subscriber.onNext(result);
                        }
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    SLog.e(TAG, "[scanInner] onScanFailed: %s", errorCode);
                    // Every platform error code is reported as BLUETOOTH_CANNOT_START; the code
                    // itself reaches only the log.
                    subscriber.onError(new BleScanException(BleScanException.BLUETOOTH_CANNOT_START));
                }

            };
            try {
                bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);
                // The cancellable is registered only after startScan succeeds. stopScan must
                // receive the same callback instance that started the scan.
                subscriber.setCancellable(() -> {
                    try {
                        SLog.v(TAG, "[scanInner] unsubscribe");
                        bluetoothLeScanner.stopScan(scanCallback);
                    } catch (Throwable throwable) {
                        SLog.e(TAG, "[scanInner] stopScan failed: %s", throwable);
                        // tryOnError does not deliver the error once the emitter is disposed, so a
                        // stopScan failure during dispose does not reach the global RxJava error
                        // handler.
                        subscriber.tryOnError(new BleScanException(BleScanException.BLUETOOTH_DISABLED));
                    }
                });
            } catch (Throwable t) {
                SLog.e(TAG, "[scanInner] startScan failed: %s", t);
                // A throw from startScan ends the stream, and no cancellable is registered.
                subscriber.onError(new BleScanException(BleScanException.BLUETOOTH_CANNOT_START));
            }
        });
    }
}
