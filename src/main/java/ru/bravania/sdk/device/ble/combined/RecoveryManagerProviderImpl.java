/*
 * Picks one of two injected recovery managers for a BLE device by looking at its advertised
 * service UUID list. The list is read inside a deferred Single that runs on the given scheduler.
 * The SL check runs first, so a device listing UUID_HID with both UUID_SL_CONTROL and UUID_WT gets
 * recoveryManagerSL. Any device that matches neither check fails the Single with an error instead
 * of throwing from get().
 */
package ru.bravania.sdk.device.ble.combined;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

import ru.bravania.lib.ble.common.connection.RecoveryManager;
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider;
import ru.bravania.lib.ble.common.model.BleDevice;

/**
 * Chooses a RecoveryManager for a BLE device by the service UUIDs it advertises. SL devices get
 * recoveryManagerSL and WT devices get recoveryManagerWT.
 */
public class RecoveryManagerProviderImpl implements RecoveryManagerProvider {

    /**
     * Доступные сервисы для SL устройства
     */
    private static final UUID UUID_HID = UUID.fromString(
            "00001812-0000-1000-8000-00805f9b34fb");
    /**
     * Upper-case hex is harmless for the contains() checks, because UUID.fromString accepts hex
     * digits in either case and UUID equality compares the parsed bits.
     */
    private static final UUID UUID_SL_CONTROL = UUID.fromString(
            "0000D502-0000-1000-8000-00805F9B34FB");
    private static final UUID UUID_SL_SERVICE_DATA = UUID.fromString(
            "0000D503-0000-1000-8000-00805F9B34FB");

    /**
     * Доступные сервисы для WT устройства
     */
    private static final UUID UUID_WT = UUID.fromString(
            "0000fff0-0000-1000-8000-00805f9b34fb");

    private final RecoveryManager recoveryManagerSL;
    private final RecoveryManager recoveryManagerWT;
    private final Scheduler      scheduler;

    public RecoveryManagerProviderImpl(
            RecoveryManager recoveryManagerSL,
            RecoveryManager recoveryManagerWT,
            Scheduler scheduler
    ) {
        this.recoveryManagerSL = recoveryManagerSL;
        this.recoveryManagerWT = recoveryManagerWT;
        this.scheduler = scheduler;
    }

    @Override
    public Single<RecoveryManager> get(BleDevice device) {
        // Because of defer, getUuids() is read at each subscription rather than when get() is
        // called, and subscribeOn moves that read and the checks onto scheduler.
        return Single.defer(() -> {
            List<UUID> uuids = device.getUuids();
            // A null list fails this check and the next one and ends in the error below. UUID_HID
            // alone never matches. For example, [UUID_HID, UUID_WT] skips this branch and matches
            // the next one.
            if ((uuids != null) && uuids.contains(UUID_HID) && uuids.contains(UUID_SL_CONTROL)) {
                return Single.just(recoveryManagerSL);
            }
            if ((uuids != null) && uuids.contains(UUID_HID) && uuids.contains(UUID_WT)) {
                return Single.just(recoveryManagerWT);
            }
            // The error reaches the subscriber through onError, with the device's toString in the
            // message.
            return Single.error(new IllegalArgumentException("Unexpected device: " + device));
        }).subscribeOn(scheduler);
    }

}
