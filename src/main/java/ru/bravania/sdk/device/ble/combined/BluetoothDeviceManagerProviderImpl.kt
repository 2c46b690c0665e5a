/*
 * Picks the Bluetooth device manager that matches the feature flags a device reports. The two
 * concrete managers, one per protocol generation, share the injected managers, time provider and
 * scheduler. A device with neither flag gets the dummy manager.
 */
package ru.bravania.sdk.device.ble.combined

import io.reactivex.Scheduler
import ru.gardavex.ble.sle.SSLPManager
import ru.gardavex.ble.sle.SleManager
import ru.bravania.lib.ble.wintec.WintecManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.ble.lollipop.BluetoothDeviceManagerWT
import ru.bravania.sdk.device.ble.marshmallow.BluetoothDeviceManagerSL
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManager
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerDummy
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.domain.model.Device

class BluetoothDeviceManagerProviderImpl(
    private val sleManager: SleManager,
    private val sslpManager: SSLPManager,
    private val wintecManager: WintecManager,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : BluetoothDeviceManagerProvider {

    /**
     * Built on first request only, then shared by every device that reports bleV6.
     */
    private val btManagerV6 by lazy {
        BluetoothDeviceManagerSL(
                sleManager = sleManager,
                sslpManager = sslpManager,
                timeProvider = timeProvider,
                scheduler = scheduler
        )
    }

    /**
     * Built on first request only, then shared by every device that reports bleV5.
     */
    private val btManagerV5 by lazy {
        BluetoothDeviceManagerWT(
                wintecManager = wintecManager,
                timeProvider = timeProvider,
                scheduler = scheduler
        )
    }

    override fun getDeviceManager(device: Device): BluetoothDeviceManager = device.supportedFeatures.run {
        // bleV6 is checked first, so a device that reports both flags gets the V6 manager.
        return@run when {
            bleV6 -> btManagerV6
            bleV5 -> btManagerV5
            else -> BluetoothDeviceManagerDummy
        }
    }
}
