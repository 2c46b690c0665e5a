/*
 * Tests the device-info flows that start from a unit's settings. Each test seeds a StubServer with
 * an owner and one car through startWithUnit. openInfo then signs in as the given login, taps the
 * DEVICE settings row and picks up the DeviceInfoFeatureActivity that the tap started. Fragments
 * are read from nav_host_device_info through shown(), and every step waits with waitUntil for
 * navigation or server data before acting.
 */
package ru.bravania.app.feature.deviceinfo

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerFragment
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsFragment
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceTransferBinding
import ru.bravania.app.feature.deviceinfo.databinding.FragmentStarlineDeviceInfoBinding
import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.StarlineDeviceInfoFragment
import ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferFragment
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * A unit's data screen against the stand-in server: a shared user lets the unit go; the owner opens each way of a change of owner
 * and sees the unit's firmware and IMEI, which Copy copies.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceInfoServerTest {

    /**
     * Created with each test instance and stopped after each test, so the accounts and shares
     * never carry over.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun sharedUnitIsDetachedAndGoneFromTheList() {
        val deviceId = startWithUnit()
        server.addUser("friend@example.org", "Secret12")
        // Sharing comes after the friend's account exists, and the friend is the one who opens the
        // unit.
        server.shareDevice(deviceId, "friend@example.org")
        val info = openInfo("friend@example.org")
        // Only the shared user's screen is used here; the detach button is on the same info
        // binding.
        info.shown().binding<FragmentDeviceInfoBinding>().detachSharedDevice.performClick()
        // Detaching waits for a confirmation dialog, and its positive button is pressed next.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Builds the activity that the confirmation started; the friend's list must then be empty.
        val devices = launch<DevicesFeatureActivity>(startedIntent())
        devices.deviceList(count = 0)
        // The owner still owns exactly this unit, so detaching removed only the share.
        assertTrue(server.ownDevices("owner@example.org") == listOf(deviceId))
    }

    /** Each row of the change of owner opens what it reads: the owner's phone the SMS screen, a transfer code the unit's code. */
    @Test
    fun changeOfOwnerByEachRow() {
        val deviceId = startWithUnit()
        val info = openInfo("owner@example.org")
        info.shown().binding<FragmentDeviceInfoBinding>().moveDevice.performClick()
        assertTrue(waitUntil { info.shown() is ChangeOwnerOptionsFragment })
        // wordsOf finds the row by its visible text; single() throws when no view, or more than
        // one view, contains it.
        tapCentre(info.shown().requireView().wordsOf("By the owner's phone"))
        assertTrue(waitUntil { info.shown() is ChangeOwnerFragment })
        // Back must return to the options, so the second row is tapped from the same screen.
        info.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { info.shown() is ChangeOwnerOptionsFragment })
        tapCentre(info.shown().requireView().wordsOf("By a transfer code"))
        assertTrue(waitUntil { info.shown() is DeviceTransferFragment })
        val code = info.shown().binding<FragmentDeviceTransferBinding>().transferCode
        // The code is polled until it has six characters, since it comes from the server after the
        // screen shows.
        assertTrue(waitUntil { code.text.length == 6 })
        // The shown code must equal the one the server issued for this unit, compared as text.
        assertEquals(server.transferCode(deviceId).toString(), code.text.toString())
    }

    @Test
    fun hardwareDetailsShowFirmwareAndCopyTheImei() {
        startWithUnit()
        val info = openInfo("owner@example.org")
        val data = info.shown().binding<FragmentDeviceInfoBinding>()
        // A filled name shows the unit's data has loaded before the details row is tapped.
        assertTrue(waitUntil { !data.deviceNameEditText.text.isNullOrEmpty() })
        data.deviceInfoLayout.performClick()
        assertTrue(waitUntil { info.shown() is StarlineDeviceInfoFragment })
        val details = info.shown().binding<FragmentStarlineDeviceInfoBinding>()
        assertTrue(waitUntil { details.serialNumberText.text.isNotEmpty() })
        // The firmware version is the one the server reports for the unit.
        assertEquals("2.30.1", details.firmwareVersionText.text.toString())
        // Only the IMEI's length of 15 characters is checked, not its value.
        assertEquals(15, details.imeiText.text.length)

        details.copyButton.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the IMEI as shown into the clipboard's first item.
        assertEquals(details.imeiText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun startWithUnit(): Long {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        val deviceId = server.addDevice("owner@example.org", "My car")
        return deviceId
    }

    /** Signs in as [login], opens the unit and its data screen from the unit's settings. */
    private fun openInfo(login: String): DeviceInfoFeatureActivity {
        // The settings row starts the info activity, which launch then builds from the started
        // intent.
        openStubDevice(login, "Secret12").clickSettingsRow(ItemSettingType.DEVICE)
        val info = launch<DeviceInfoFeatureActivity>(startedIntent())
        // Returns only once the nav host shows a fragment, so shown() may use !! afterwards.
        assertTrue(waitUntil { info.shownIn(R.id.nav_host_device_info) != null })
        return info
    }

    /**
     * Throws if the nav host shows no fragment yet, so it is used only after openInfo has waited.
     */
    private fun DeviceInfoFeatureActivity.shown() = shownIn(R.id.nav_host_device_info)!!

    /**
     * Collects every view under this one whose text contains text, and demands exactly one.
     */
    private fun View.wordsOf(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
}
