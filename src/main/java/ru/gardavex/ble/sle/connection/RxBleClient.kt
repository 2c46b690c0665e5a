/*
 * Extension helpers over RxBleClient. ensureReady turns the client's state into a Completable that
 * completes when BLE work may go ahead and otherwise fails with SleNotReadyException carrying the
 * OnHoldReason from mapToReason. getDevice and scanBleDevice both yield an RxBleDevice: the first
 * looks it up by address, the second scans for a matching MAC address.
 */
package ru.gardavex.ble.sle.connection

import android.os.Build
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Completable
import io.reactivex.Single
import ru.gardavex.ble.sle.exception.SleNotReadyException
import ru.gardavex.ble.sle.state.OnHoldReason

/**
 * defer reads state at subscription time, so every resubscription checks again.
 */
fun RxBleClient.ensureReady(): Completable = Completable.defer {
    val state = state
    when {

        state == RxBleClient.State.READY -> Completable.complete()

        // Missing location permission fails only up to API level R (SDK_INT <= R); above R it is
        // tolerated.
        state == RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED ->
            if (isLocationProviderRequired) {
                Completable.error(SleNotReadyException(mapToReason(state)))
            } else {
                Completable.complete()
            }

        else -> Completable.error(SleNotReadyException(mapToReason(state)))
    }
}

fun RxBleClient.getDevice(address: String): Single<RxBleDevice> =
    Single.fromCallable { getBleDevice(address) }

val isLocationProviderRequired: Boolean
    get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R

/**
 * firstOrError takes the first matching result and ends the scan; if nothing matches, the Single
 * waits as long as the scan runs.
 */
fun RxBleClient.scanBleDevice(address: String): Single<RxBleDevice> = scanBleDevices(
    ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
).filter { scanResult: ScanResult ->
    scanResult.bleDevice.macAddress == address
}.firstOrError().map { it.bleDevice }

/**
 * Any other state, READY included, throws IllegalStateException; ensureReady only calls this for
 * non-READY states.
 */
fun mapToReason(rxBleState: RxBleClient.State): OnHoldReason = when (rxBleState) {
    RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> OnHoldReason.LOCATION_PERMISSION_NOT_GRANTED
    RxBleClient.State.BLUETOOTH_NOT_ENABLED -> OnHoldReason.BLUETOOTH_NOT_ENABLED
    RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> OnHoldReason.LOCATION_SERVICES_NOT_ENABLED
    else -> error("unexpected rxBleState: $rxBleState")
}
