/*
 * Starts a Wintec manager with its unit installed on the Robolectric Bluetooth shadows, waits for
 * the connected state, then reads the device information once. Here the unit is put in place by
 * install, and the client is built without it.
 */
package ru.bravania.lib.ble

import android.content.pm.PackageManager
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.lib.ble.common.BleManagerImpl
import ru.bravania.lib.ble.common.BondManagerImpl
import ru.bravania.lib.ble.common.HidManagerImpl
import ru.bravania.lib.ble.wintec.DefaultWintecComponent
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.stubdevice.StubRxBleClient
import ru.bravania.stubdevice.WintecUnit

/**
 * A BLE session with a Wintec unit, built as BravaNia builds it (DefaultWintecComponent), with the
 * unit stand-in on the Bluetooth shadows: a paired unit in range connects and tells its device
 * information.
 */
@RunWith(RobolectricTestRunner::class)
class WintecUnitSessionTest {

    @Test
    fun pairedUnitConnectsAndTellsItsDeviceInfo() {
        val context = RuntimeEnvironment.getApplication()
        // Set before the BLE manager is built, so BLE is reported as supported to it.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val unit = WintecUnit(address = "D0:11:22:33:44:66", serial = "WT0042")
        unit.install(context)
        val scheduler = Schedulers.single()
        val bleManager = BleManagerImpl(context, scheduler)
        val wintec = DefaultWintecComponent(
            context, StubRxBleClient(), scheduler, bleManager,
            HidManagerImpl(bleManager, scheduler), BondManagerImpl(context, bleManager, scheduler),
        ).getWintecManager()

        wintec.start(unit.address)
        // The 20 s timeout makes blockingFirst fail instead of waiting forever if the unit never
        // connects.
        wintec.states.filter { it is WintecStateConnected }.timeout(20, TimeUnit.SECONDS).blockingFirst()

        val info = wintec.getDeviceInfo().timeout(10, TimeUnit.SECONDS).blockingGet()
        // Serial, firmware and software are compared as one list, so a mismatch shows all three at
        // once.
        assertEquals(listOf("WT0042", "3.2", "3.2.7"), listOf(info.serial, info.firmware, info.software))
    }
}
