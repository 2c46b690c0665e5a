/*
 * Runs the app's Bluetooth key screens against a StubServer and a simulated BLE unit served
 * through the ShadowRxBleClient shadow. openBleKey first registers the user and car and creates an
 * SlUnit reporting the car's serial. It then marks the phone as BLE capable with Bluetooth
 * permissions, bonds the unit, signs in and opens the Bluetooth settings row, returning both the
 * activity and the unit. Tests click the paired row and poll connection(), which reads the
 * selected device's BLE link from the app's device interactor, before moving to the control tab or
 * command list. Command tests subscribe to the command interactor's states and stop the server,
 * leaving Bluetooth as the only path to the unit.
 */
package ru.bravania.app.feature.device.settings.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.appComponent
import ru.bravania.app.databinding.FragmentDialogBleV6Binding
import ru.bravania.app.dialog.CmdFailedDialogFragment
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.commands.CommandsFragment
import ru.bravania.app.feature.device.controlButtons
import ru.bravania.app.feature.device.control.CarIndicationFragment
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.control.item.ItemConnectionStatus
import ru.bravania.app.feature.device.databinding.AdapterCommandItemBinding
import ru.bravania.app.feature.device.databinding.FragmentCommandsBinding
import ru.bravania.app.feature.device.databinding.FragmentControlBinding
import ru.bravania.app.feature.device.databinding.FragmentBleConnectionBinding
import ru.bravania.app.feature.device.databinding.FragmentBleSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBinding
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.pairedBleRow
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.touch
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.DeviceMacImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.stubdevice.ShadowRxBleClient
import ru.bravania.stubdevice.SlUnit
import ru.bravania.stubdevice.StubRxBleClient
import ru.bravania.stubdevice.WintecUnit
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The BLE key screens against the stand-in server and the stand-in BLE unit: a car with the BLE key ("ble2", the SL
 * manager) opens its Bluetooth screen from its settings row; the phone's paired unit is activated and
 * connected through the app's own SDK graph (the control tab's status then shows it), auto-connect finds it, "add" leads to the phone's
 * Bluetooth settings and the connection screen stores turbo BLE. With the server down a command goes to the
 * connected unit over Bluetooth; the phone's Bluetooth switched off ends the link. A car with the Wintec unit
 * ("ble_gen5") lists its paired stand-in unit and connects it the same way.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowRxBleClient::class])
class BleKeyTest {

    /**
     * Each test instance starts its own server, and stop() closes it after the test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun pairedUnitIsActivatedAndConnected() {
        val (device, unit) = openBleKey()
        // openBleKey already waited for this row, so the non-null assertion holds here.
        val row = device.pairedBleRow()!!
        // S96 is the name openBleKey gave the bonded device through its shadow.
        assertEquals("S96", row.deviceName.text.toString())
        row.root.performClick()
        // The row is looked up again on each poll, so a rebound row is still read.
        assertTrue(waitUntil { device.pairedBleRow()!!.bleDeviceStatus.text.toString() == device.getString(R.string.activated) })
        // The link must point at this unit's own address, not just at any connection.
        assertTrue(connection(device)?.address == unit.address)
        // The car's control tab shows the Bluetooth link in its status icon.
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        // The safe casts return null while another fragment is shown or the binding is not ready,
        // which keeps the wait polling until the header reports BLE.
        assertTrue(waitUntil { (device.shown() as? ControlFragment)?.binding<FragmentControlBinding>()?.headerViewModel?.connection?.value == ItemConnectionStatus.BLE })
    }

    /** With the server down, the horn from the car's command list goes to the connected unit over Bluetooth and succeeds. */
    @Test
    fun commandReachesTheConnectedUnitWithTheServerDown() {
        val (device, unit) = openBleKey()
        device.pairedBleRow()!!.root.performClick()
        // The test waits for the link itself rather than the row text, because the command below
        // must travel over it.
        assertTrue(waitUntil { connection(device)?.address == unit.address })
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        // The button is awaited as shown before the click opens the command list.
        assertTrue(waitUntil { device.controlButtons()?.moreActionFloating?.isShown == true })
        device.controlButtons()!!.moreActionFloating.performClick()
        assertTrue(waitUntil { device.shown() is CommandsFragment })
        val list = device.shown()!!.binding<FragmentCommandsBinding>().recyclerView
        var horn: View? = null
        // Only the list's currently attached children are scanned for the item whose title reads
        // Horn. The match is kept in horn for the touches below.
        assertTrue(waitUntil {
            horn = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { DataBindingUtil.getBinding<AdapterCommandItemBinding>(it)?.titleView?.text == "Horn" }
            horn != null
        })
        // A copy-on-write list lets the subscription append states while the test's polls iterate
        // over it.
        val states = CopyOnWriteArrayList<CmdStateLifecycle>()
        // The test subscribes before the server stops and the command is sent, so no state of the
        // horn command is missed.
        device.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }
        // With the server stopped, a completed command can only have reached the unit over
        // Bluetooth.
        server.stop()

        // The command is sent with a down and an up touch rather than performClick.
        horn!!.touch(MotionEvent.ACTION_DOWN)
        horn!!.touch(MotionEvent.ACTION_UP)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        // The test first waits for a finished state of the poke command. It then requires the last
        // finished state to be a completed one.
        assertTrue(waitUntil { states.any { it is CmdStateFinished && it.task.cmd.key == "poke" } })
        assertTrue(states.last { it is CmdStateFinished } is CmdStateCompleted)
        // single() also proves the unit received exactly one command, and its bytes must equal the
        // array given.
        assertArrayEquals(byteArrayOf(13), unit.commands.single())
        // No command failure dialog may remain among the activity's fragments.
        assertTrue(device.supportFragmentManager.fragments.none { it is CmdFailedDialogFragment })
    }

    /**
     * With the server down, "Arm" and "Engine" on the control tab go to the connected unit over Bluetooth: the unit
     * arms and starts the engine, the commands succeed and the car shows its guard.
     */
    @Test
    fun armAndEngineReachTheConnectedUnitWithTheServerDown() {
        val (device, unit) = openBleKey()
        device.pairedBleRow()!!.root.performClick()
        assertTrue(waitUntil { connection(device)?.address == unit.address })
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        // Looks a floating button up by content description among the first, second and third
        // slots. It yields null until the buttons exist.
        val button = { name: String -> device.controlButtons()?.run { listOf(firstFloating, secondFloating, thirdFloating) }?.firstOrNull { it.contentDescription == name } }
        // Searches every fragment, nested ones included through all(), for CarIndicationFragment's
        // view and returns its dome view. It yields null until that view exists.
        val guard = { device.supportFragmentManager.all().firstNotNullOfOrNull { (it as? CarIndicationFragment)?.view }?.let { DataBindingUtil.getBinding<FragmentCarIndicationBinding>(it) }?.domeView }
        // The dome must be GONE before arming, so the later isShown check proves a change.
        assertTrue(waitUntil { button("Arm")?.isShown == true && guard()?.visibility == View.GONE })
        val states = CopyOnWriteArrayList<CmdStateLifecycle>()
        device.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }
        server.stop()

        button("Arm")!!.touch(MotionEvent.ACTION_DOWN)
        // The unit's guard byte is checked between down and up, so the down touch alone must
        // already reach the unit.
        assertTrue(waitUntil { unit.guardState == 1.toByte() })
        button("Arm")!!.touch(MotionEvent.ACTION_UP)
        assertTrue(waitUntil { guard()?.isShown == true && states.any { it is CmdStateCompleted && it.task.cmd.key == "arm" } })
        button("Engine")!!.touch(MotionEvent.ACTION_DOWN)
        // As with Arm, the engine byte must change on the unit before the touch is released.
        assertTrue(waitUntil { unit.engineState == 2.toByte() })
        button("Engine")!!.touch(MotionEvent.ACTION_UP)
        assertTrue(waitUntil { states.any { it is CmdStateCompleted && it.task.cmd.key == "ign" } })
        // No state recorded during the whole run may be a failure.
        assertTrue(states.none { it is CmdStateFailed })
    }

    /**
     * Depth-first: each fragment comes before all descendants from its child fragment manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Switching the phone's Bluetooth off ends the car's Bluetooth link: the control tab's status no longer shows it. */
    @Test
    fun bluetoothSwitchedOffEndsTheLink() {
        val (device, unit) = openBleKey()
        device.pairedBleRow()!!.root.performClick()
        assertTrue(waitUntil { connection(device)?.address == unit.address })
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        val status = { (device.shown() as? ControlFragment)?.binding<FragmentControlBinding>()?.headerViewModel?.connection?.value }
        assertTrue(waitUntil { status() == ItemConnectionStatus.BLE })

        // With only the adapter switched off and the server still running, the header is expected
        // to fall back to ONLINE.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        assertTrue(waitUntil { status() == ItemConnectionStatus.ONLINE })
    }

    @Test
    fun pairedWintecUnitIsActivatedAndConnected() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car", functions = listOf("ble_gen5"))
        // Like SlUnit in openBleKey, the unit carries the serial the server assigned this car.
        val unit = WintecUnit(address = "D0:11:22:33:44:66", serial = server.deviceSerial(deviceId))
        // Unlike openBleKey, the client gets no unit here; the unit is set up through install(app)
        // below.
        ShadowRxBleClient.client = StubRxBleClient()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        unit.install(app)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The bonded device takes the unit's name, which the row's name check below compares
        // against.
        shadowOf(adapter.getRemoteDevice(unit.address)).setName(unit.name)
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(unit.address)))
        val device = openStubDevice("user@example.org", "Secret12")
        device.clickSettingsRow(ItemSettingType.BLE)
        assertTrue(waitUntil { device.shown() is BleSettingsFragment })
        assertTrue(waitUntil { device.pairedBleRow() != null })
        assertEquals(unit.name, device.pairedBleRow()!!.deviceName.text.toString())
        device.pairedBleRow()!!.root.performClick()
        assertTrue(waitUntil { device.pairedBleRow()!!.bleDeviceStatus.text.toString() == device.getString(R.string.activated) })
        assertTrue(waitUntil { connection(device)?.address == unit.address })
    }

    @Test
    fun autoConnectFindsTheUnitInRange() {
        val (device, unit) = openBleKey()
        // Auto-connect is started from the settings screen instead of a tap on the bonded row.
        device.shown()!!.binding<FragmentBleSettingsBinding>().autoConnect.performClick()
        val found = device.getString(R.string.ble_device_found, "S96")
        assertTrue(waitUntil {
            // Matches any showing AlertDialog whose message view holds the found text formatted
            // with S96.
            ShadowDialog.getShownDialogs().any { it.isShowing && (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == found }
        })
        // After auto-connect the same activated status and link are expected as after a manual
        // tap.
        assertTrue(waitUntil { device.pairedBleRow()!!.bleDeviceStatus.text.toString() == device.getString(R.string.activated) })
        assertTrue(waitUntil { connection(device)?.address == unit.address })
    }

    @Test
    fun addingAUnitOpensThePhonesBluetoothSettings() {
        val (device, _) = openBleKey()
        device.shown()!!.binding<FragmentBleSettingsBinding>().addNewDevice.performClick()
        // The dialog is a child of the shown fragment, so it is searched in that fragment's
        // childFragmentManager.
        assertTrue(waitUntil { device.shown()!!.childFragmentManager.fragments.any { it is ru.bravania.app.dialog.BleSettingsV6DialogFragment } })
        val dialog = device.shown()!!.childFragmentManager.fragments.first { it is ru.bravania.app.dialog.BleSettingsV6DialogFragment }
        dialog.binding<FragmentDialogBleV6Binding>().continueBtn.performClick()
        // The intent reported by startedIntent must carry the system Bluetooth settings action.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, startedIntent().action)
        // The dialog is expected to remove itself once the settings are launched.
        assertTrue(waitUntil { !dialog.isAdded })
    }

    /** The unit that another of the user's cars holds shows as occupied; a tap on it asks to confirm taking it over. */
    @Test
    fun occupiedUnitAsksBeforeItIsTakenOver() {
        // heldBy creates a second car named Van that holds the same unit address.
        val (device, _) = openBleKey(heldBy = "Van")
        assertTrue(waitUntil { device.pairedBleRow()!!.bleDeviceStatus.text.toString() == device.getString(R.string.occupied) })
        device.pairedBleRow()!!.root.performClick()
        // Here the tap opens OccupiedDialogFragment instead of activating the unit.
        assertTrue(waitUntil { device.shown()!!.childFragmentManager.fragments.any { it is OccupiedDialogFragment } })
    }

    @Test
    fun turboBleIsStored() {
        val (device, _) = openBleKey()
        device.shown()!!.binding<FragmentBleSettingsBinding>().bleConnection.performClick()
        assertTrue(waitUntil { device.shown() is BleConnectionFragment })
        val screen = device.shown()!!.binding<FragmentBleConnectionBinding>()
        screen.turboBleLayout.performClick()
        // The switch is checked through the UI first. The stored preference is then read back with
        // blockingGet, so the view and the storage must agree.
        assertTrue(waitUntil { screen.turboBleSwitch.isChecked })
        assertTrue(device.appComponent.bleConnectionPreferences.isConnectionRecoveryEnabled().blockingGet())
    }

    /**
     * A car with the BLE key and its unit paired with the phone (the unit reports the serial the server
     * gives the car); signs in and opens the car's Bluetooth screen from its settings row. With [heldBy], another
     * car of that name holds the unit.
     */
    private fun openBleKey(heldBy: String? = null): Pair<DeviceFeatureActivity, SlUnit> {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val deviceId = server.addDevice("user@example.org", "Car", functions = listOf("ble2"))
        // The holder car is created only when heldBy is given.
        val holder = heldBy?.let { server.addDevice("user@example.org", it, functions = listOf("ble2")) }
        val unit = SlUnit(address = "C0:11:22:33:44:55", serial = server.deviceSerial(deviceId), model = "")
        // The shadowed BLE client hands out this unit, so the app's Bluetooth calls reach it.
        ShadowRxBleClient.client = StubRxBleClient(unit)
        val app = RuntimeEnvironment.getApplication()
        // The BLE feature and the Bluetooth connect and scan permissions are granted so the app's
        // checks pass.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val paired = adapter.getRemoteDevice(unit.address)
        shadowOf(paired).setName("S96")
        // The device is marked bonded on itself and also placed in the adapter's bonded set.
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(paired))
        // The adapter is enabled here, and bluetoothSwitchedOffEndsTheLink later turns it off.
        shadowOf(adapter).setEnabled(true)
        val device = openStubDevice("user@example.org", "Secret12")
        // The holder car is bound to the unit's address and the call blocks until done, before the
        // Bluetooth screen opens.
        holder?.let { device.appComponent.deviceInteractor.setAddress(it, DeviceMacImpl(unit.address)).blockingAwait() }
        device.clickSettingsRow(ItemSettingType.BLE)
        assertTrue(waitUntil { device.shown() is BleSettingsFragment })
        // Both waits finish before returning, so callers can read pairedBleRow directly.
        assertTrue(waitUntil { device.pairedBleRow() != null })
        return device to unit
    }

    /** The BLE link of the selected car, as the app's device state reports it. */
    private fun connection(device: DeviceFeatureActivity): BleConnectionEstablished? {
        // blockingFirst takes the first state the interactor emits. A state other than
        // StateSelected, a status other than StatusEstablished, or a link other than
        // BleConnectionEstablished yields null.
        val state = device.appComponent.deviceInteractor.state.blockingFirst() as? StateSelected
        return (state?.device?.status as? StatusEstablished)?.bleConnection as? BleConnectionEstablished
    }
}
