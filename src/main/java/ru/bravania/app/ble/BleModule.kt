/*
 * Dagger module that puts BLE services into the app-scoped graph: it builds the detector, the
 * recovery-manager provider and the preferences store from parts passed to its constructor, and
 * hands back the Bluetooth and serial managers it was given unchanged. Because every provider is
 * @AppScope, each object is built once per component.
 */
package ru.bravania.app.ble

import android.app.Application
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.gardavex.ble.sle.scan.StarlineScanFilter
import ru.bravania.app.AppScope
import ru.bravania.lib.ble.common.BleDetector
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.connection.RecoveryManager
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider
import ru.bravania.lib.ble.detector.altbeacon.BleDetectorAltBeacon
import ru.bravania.lib.ble.wintec.scan.WintecScanFilter
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.device.ble.combined.RecoveryManagerProviderImpl

@Module
class BleModule(
    private val recoveryManagerSL: RecoveryManager,
    private val recoveryManagerWT: RecoveryManager,
    private val bondManager: BondManager,
    private val bluetoothManager: BluetoothManager,
    private val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager,
    private val btScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) {
    @Provides
    @AppScope
    fun provideBleDetector(application: Application): BleDetector {
        // The detector gets the bond manager, the Bluetooth scheduler, THRESHOLD, and both the
        // Wintec and Starline scan filters.
        return BleDetectorAltBeacon(
            application,
            bondManager,
            btScheduler,
            THRESHOLD,
            WintecScanFilter(),
            StarlineScanFilter()
        )
    }

    @Provides
    @AppScope
    fun provideRecoveryManagerProvider(): RecoveryManagerProvider {
        // Both recovery managers go into a single provider that uses the Bluetooth scheduler.
        return RecoveryManagerProviderImpl(recoveryManagerSL, recoveryManagerWT, btScheduler)
    }

    @Provides
    @AppScope
    fun provideBleConnectionPreferences(application: Application): BleConnectionPreferences {
        // Preferences use the module's I/O scheduler, not the Bluetooth one.
        return BleConnectionPreferencesImpl(application, ioScheduler)
    }

    @Provides
    @AppScope
    fun provideBluetoothManager(): BluetoothManager = bluetoothManager

    @Provides
    @AppScope
    fun provideBluetoothDeviceSerialManager(): BluetoothDeviceSerialManager =
        bluetoothDeviceSerialManager
}

private const val THRESHOLD = -86
