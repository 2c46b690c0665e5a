/*
 * Exercises the VIN upload over BLE with ShadowRxBleClient serving StubRxBleClient and a stub
 * server. Each test builds SlUnit objects with an address and a VIN, enables the BLE feature,
 * grants Bluetooth permissions, turns the adapter on and bonds the unit's address. It then opens
 * the car's Bluetooth settings and taps the paired row. The server's unit data for that device
 * must then hold the unit's VIN. The first test also waits for the device info screen's VIN field.
 * The second repeats the pairing for two cars and checks that the first car keeps its own VIN.
 */
package ru.bravania.app.vin

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.pairedBleRow
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.tapRow
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceinfo.DeviceInfoFeatureActivity
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.stubdevice.ShadowRxBleClient
import ru.bravania.stubdevice.SlUnit
import ru.bravania.stubdevice.StubRxBleClient
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The VIN job: once the user activates the phone's paired SL BLE unit on the car's Bluetooth screen and
 * the app connects it, the app reads the car's VIN from the unit's status and sends it to the unit's data
 * on the server; the unit's data screen then shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowRxBleClient::class])
class VinUploadTest {

    /**
     * JUnit 4 makes one instance per test, so each test starts its own server, which stop() shuts
     * down.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun vinReadOverBleIsStoredOnTheServerAndShown() {
        // The address is the one bonded below, so the paired row refers to this unit; the VIN is
        // what the server and screen must end up with.
        val unit = SlUnit(address = "C0:11:22:33:44:55", serial = "SN0870001", vin = "XTA21700000870001")
        // client is set through the shadow class itself, so every test sets it before the app
        // touches BLE.
        ShadowRxBleClient.client = StubRxBleClient(unit)
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        val deviceId = server.addDevice("owner@example.org", "My car", functions = listOf("ble2"))
        val app = RuntimeEnvironment.getApplication()
        // The BLE feature, the permissions and the enabled adapter are all in place before the
        // device screen opens.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // Both the device's bond state and the adapter's bonded set are set, so the device reads
        // as paired from either side.
        val paired = adapter.getRemoteDevice(unit.address)
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(paired))
        val device = openStubDevice("owner@example.org", "Secret12")
        // The user activates the phone's paired unit on the car's Bluetooth screen.
        device.clickSettingsRow(ItemSettingType.BLE)
        // The paired row appears asynchronously, so it is awaited before the click.
        assertTrue(waitUntil { device.pairedBleRow() != null })
        device.pairedBleRow()!!.root.performClick()

        // The upload is asynchronous; the test sees it arrive by polling the server's unit data
        // for the vin key.
        assertTrue(waitUntil { server.parking.unitData(deviceId)["vin"] == unit.vin })
        // Back leaves the Bluetooth screen, so the settings list is shown again for the DEVICE
        // row.
        device.onBackPressedDispatcher.onBackPressed()
        device.clickSettingsRow(ItemSettingType.DEVICE)
        val info = launch<DeviceInfoFeatureActivity>(startedIntent())
        // The nav host's fragment appears only after the activity settles, and shownIn is null
        // until then.
        assertTrue(waitUntil { info.shownIn(R.id.nav_host_device_info) != null })
        val vin = info.shownIn(R.id.nav_host_device_info)!!.binding<FragmentDeviceInfoBinding>().vinEditText
        // The field is filled asynchronously, so its text is polled until it equals the unit's
        // VIN.
        assertTrue(waitUntil { vin.text.toString() == unit.vin })
    }

    @Test
    fun afterSwitchingCarTheVinOfItsUnitIsStoredOnThatCar() {
        val first = SlUnit(address = "C0:11:22:33:44:61", serial = "SN0870061", vin = "XTA21700000870061")
        val second = SlUnit(address = "C0:11:22:33:44:62", serial = "SN0870062", vin = "XTA21700000870062")
        // A single client holds both units; which one the app reaches depends on which address is
        // bonded in each pass.
        ShadowRxBleClient.client = StubRxBleClient(first, second)
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        val firstId = server.addDevice("owner@example.org", "First car", functions = listOf("ble2"))
        val secondId = server.addDevice("owner@example.org", "Second car", functions = listOf("ble2"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val devices = signInToDevices("owner@example.org", "Secret12")
        // Each pass bonds one unit, opens its car by alias and activates the paired row, then
        // waits for that car's VIN on the server.
        for ((unit, id, alias) in listOf(Triple(first, firstId, "First car"), Triple(second, secondId, "Second car"))) {
            // The phone is paired with the unit of the car the user opens next, and the user activates it.
            val paired = adapter.getRemoteDevice(unit.address)
            shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED)
            // setBondedDevices replaces the whole set, so in each pass only the current car's unit
            // is paired.
            shadowOf(adapter).setBondedDevices(setOf(paired))
            // The row is found by the alias in each item's toString; indexOfFirst gives -1 when no
            // row matches.
            devices.devicesFragment().tapRow(devices.deviceList(2).currentList.indexOfFirst { it.toString().contains(alias) })
            val device = launch<DeviceFeatureActivity>(startedIntent())
            assertTrue(waitUntil { device.shown() != null })
            device.clickSettingsRow(ItemSettingType.BLE)
            assertTrue(waitUntil { device.pairedBleRow() != null })
            device.pairedBleRow()!!.root.performClick()
            assertTrue(waitUntil { server.parking.unitData(id)["vin"] == unit.vin })
        }
        // After the second pass the first car must still hold its own VIN, which shows the second
        // upload went only to the second car.
        assertEquals(first.vin, server.parking.unitData(firstId)["vin"])
    }
}
