/*
 * Exposes the Android Bluetooth adapter through RxJava types. The one-shot checks and getState
 * first obtain the platform adapter through ensureBleSupported, then read its state or a device's
 * bond state from it. Every lookup and check is deferred until subscription and is repeated on
 * each subscribe. Failures arrive as BluetoothException subtypes in the error channel. listenState
 * skips the support check and reads state-change broadcasts from the context.
 */
package ru.bravania.lib.ble.wintec.bluetooth

import android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED
import android.bluetooth.BluetoothDevice.BOND_BONDED
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Context.BLUETOOTH_SERVICE
import android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.lib.ble.wintec.exception.BluetoothDisabledException
import ru.bravania.lib.ble.wintec.exception.BluetoothUnpairedException
import ru.bravania.lib.ble.wintec.exception.BluetoothUnsupportedException
import ru.bravania.lib.std.reactive.android.listenBroadcast

/**
 * Implementation of [BluetoothAdapter]
 */
class BluetoothAdapterImpl(
    private val context: Context
) : BluetoothAdapter {

    override fun ensureBluetoothEnabled(): Completable =
        ensureBleSupported()
            .flatMapCompletable {
                Completable.fromAction {
                    // Only ON passes. TURNING_ON and TURNING_OFF both count as disabled, and a
                    // state int that mapToState does not know fails with IllegalStateException.
                    if (it.state.mapToState() == BluetoothState.ON) return@fromAction
                    throw BluetoothDisabledException
                }
            }

    override fun ensureBonded(address: String): Completable =
        ensureBleSupported()
            .flatMapCompletable {
                Completable.fromAction {
                    // getRemoteDevice rejects a malformed address with its own error, which
                    // reaches subscribers instead of BluetoothUnpairedException.
                    if (it.getRemoteDevice(address).bondState == BOND_BONDED) return@fromAction
                    throw BluetoothUnpairedException(address)
                }
            }

    /**
     * distinctUntilChanged compares the new and old pair together, so only a repeated broadcast
     * with the same pair is dropped.
     */
    override fun listenState(): Flowable<BluetoothStateChanged> =
        context.listenBroadcast(ACTION_STATE_CHANGED)
            .map { it.mapToState() }
            .distinctUntilChanged()

    override fun getState(): Single<BluetoothState> =
        ensureBleSupported()
            .map { it.state.mapToState() }

    /**
     * Checks run in order: LE feature, then manager, then adapter. The three failures differ only
     * by description.
     */
    private fun ensureBleSupported(): Single<android.bluetooth.BluetoothAdapter> =
        Single.fromCallable {
            if (!context.packageManager.hasSystemFeature(FEATURE_BLUETOOTH_LE))
                throw BluetoothUnsupportedException("BLE feature is not supported")
            val bluetoothManager = context.getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
                ?: throw BluetoothUnsupportedException("bluetoothManager cannot be gained")
            val adapter = bluetoothManager.adapter
                ?: throw BluetoothUnsupportedException("bluetoothAdapter cannot be gained")
            adapter
        }
}
