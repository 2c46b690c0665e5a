/*
 * Drives BLE pairing of an alarm unit under Robolectric with a StubServer and a stub BLE client.
 * pressAddOnTheOffer prepares the shared state before the activity is built: a factory-owned unit,
 * its GSM flag, and a bonded Bluetooth device carrying the unit's model and address. It then walks
 * intro, type "BLE", terms and the device list, taps the only row and presses Add in the serial
 * dialog. The two tests branch only on the GSM flag. Without GSM, the server gives the unit to the
 * user and the wizard finishes. With GSM, the server refuses the serial and the wizard moves to
 * the SMS PIN step.
 */
package ru.bravania.app.feature.wizard

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.AdapterWizBleDeviceItemBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBleDevicesBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesFragment
import ru.bravania.app.feature.wizard.steps.bledevice.terms.BleTermsFragment
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinFragment
import ru.bravania.app.feature.wizard.steps.type.TypeFragment
import ru.bravania.app.feature.wizardComponentIntent
import ru.bravania.stubdevice.ShadowRxBleClient
import ru.bravania.stubdevice.SlUnit
import ru.bravania.stubdevice.StubRxBleClient
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * BLE pairing as a signed-in user: alarm unit type "BLE" -> terms -> the paired unit is listed; tapping it connects over BLE,
 * reads its serial and offers to add it; Add sends the serial to the server, which gives the unit to the user.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowRxBleClient::class])
class WizardBlePairingTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Null when the dialog has no message view or no text.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Waits for a shown dialog with this message and presses its positive button. */
    private fun press(message: String): Boolean {
        // Matches the message exactly; lastOrNull picks the newest showing dialog with it.
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && message(it) == message }
        // False if no such dialog shows in time; otherwise the result of performClick on the
        // positive button.
        return waitUntil { dialog() != null } && dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun pairedUnitsSerialIsReadAndAdded() {
        val (activity, deviceId) = pressAddOnTheOffer(gsm = false)
        assertTrue(press(activity.getString(R.string.wiz_completed)))
        // Exactly one owned unit, the factory's, now moved to the user.
        assertEquals(listOf(deviceId), server.ownDevices("user@example.org"))
        // The wizard closes itself once the completion dialog is confirmed.
        assertTrue(waitUntil { activity.isFinishing })
    }

    /** The server refuses a unit with GSM by its serial; the wizard offers to add it by SMS PIN instead. */
    @Test
    fun unitWithGsmGoesToTheSmsPinStep() {
        val (activity, _) = pressAddOnTheOffer(gsm = true)
        // The refusal dialog's positive button is what leads on to the PIN step.
        assertTrue(press(activity.getString(R.string.wiz_ble_unsupported_device_type_desc)))
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodRequestPinFragment })
    }

    /** Runs the wizard up to the "serial received / Add" dialog for a unit the server knows and presses Add; returns the activity and the unit's id. */
    private fun pressAddOnTheOffer(gsm: Boolean): Pair<WizardFeatureActivity, Long> {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        server.addUser("factory@example.org", "Secret12")
        // Owned by another account, so adding it really transfers ownership.
        val deviceId = server.addDevice("factory@example.org", "S96", typename = "S96")
        server.setDeviceGsm(deviceId, gsm)
        // The serial comes from the server, so the serial read over BLE maps back to deviceId.
        val unit = SlUnit(address = "C0:11:22:33:44:55", serial = server.deviceSerial(deviceId))
        // Set before the activity starts, on the shadow named in @Config.
        ShadowRxBleClient.client = StubRxBleClient(unit)
        val app = RuntimeEnvironment.getApplication()
        // BLE is reported as present and both Bluetooth permissions are held before any BLE step
        // runs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val paired = adapter.getRemoteDevice(unit.address)
        shadowOf(paired).setName(unit.model)
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED)
        // The bonded set holds only this device, so the list is expected to show one row.
        shadowOf(adapter).setBondedDevices(setOf(paired))
        shadowOf(adapter).setEnabled(true)
        // Signed in before the wizard is built, so the wizard runs as this user.
        signIn("user@example.org", "Secret12")

        val activity = Robolectric.buildActivity(WizardFeatureActivity::class.java, wizardComponentIntent(app)).setup().get()
        val forward = DataBindingUtil.getBinding<ActivityWizardBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn
        waitUntil { runCatching { activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard) }.isSuccess }
        activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard).addNewDeviceView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is TypeFragment })
        activity.shownBinding<FragmentWizTypeBinding>(R.id.nav_host_wizard).regBleView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is BleTermsFragment })
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is BleDevicesFragment })

        val list = activity.shownBinding<FragmentWizBleDevicesBinding>(R.id.nav_host_wizard).bleDevices
        assertTrue(waitUntil {
            // Measuring and laying out on each poll lets the list create its rows.
            list.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1200, MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 1200)
            list.childCount == 1
        })
        val row = DataBindingUtil.getBinding<AdapterWizBleDeviceItemBinding>(list.getChildAt(0))!!
        assertEquals(unit.model, row.deviceName.text.toString())
        row.root.performClick()

        // The dialog renders this string as HTML, so it is compared as fromHtml plain text.
        val offer = activity.getString(R.string.wiz_ble_serial_received_desc, unit.model, "${unit.model} ${unit.serial}")
        assertTrue(press(HtmlCompat.fromHtml(offer, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()))
        return activity to deviceId
    }
}
