/*
 * Drives the device-info screen against a StubServer that holds one account with one unit carrying
 * the "xml_cfg" function. The test opens that unit's settings and launches the device-info
 * activity from the intent that opening left. It saves two codes through the codes screen's save
 * item and then opens the same row a second time, where a password dialog comes first. Accepting
 * the account's password brings the codes screen back with both saved values. Each wait is wrapped
 * in assertTrue, so a condition that never holds fails the test at that step.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceinfo.DeviceInfoFeatureActivity
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceCodesBinding
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBinding
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The device codes row of a unit with XML settings (xml_cfg) against the stand-in server: it opens the
 * codes screen, whose codes are kept on the phone; once kept, the row asks for the account password first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceCodesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * stop() ends it after the test, whether it passed or not.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun codesAreKeptAndShownAgainAfterThePassword() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        server.addDevice("owner@example.org", "My car", functions = listOf("xml_cfg"))
        openStubDevice("owner@example.org", "Secret12").clickSettingsRow(ItemSettingType.DEVICE)
        val info = launch<DeviceInfoFeatureActivity>(startedIntent())
        assertTrue(waitUntil { info.shownIn(R.id.nav_host_device_info) != null })
        val row = info.shown().binding<FragmentDeviceInfoBinding>()
        assertTrue(waitUntil { row.deviceCodesLayout.isShown && row.addDeviceCodesDescription.isShown })

        // On this first click no codes are kept yet, so the codes screen opens at once with no
        // password step.
        row.deviceCodesLayout.performClick()
        assertTrue(waitUntil { info.shown() is DeviceCodesFragment })
        // codes() reads the binding of whichever fragment is shown at the time of each call, so
        // these lines act on the codes screen's current views.
        info.codes().serviceCodeField.setText("1234")
        info.codes().emergencyCodeField.setText("5678")
        info.codes().toolbar.menu.performIdentifierAction(R.id.saveItem, 0)
        // The row binding still holds the info fragment's views, and its add-codes description
        // being hidden is the sign that the codes were kept.
        assertTrue(waitUntil { info.shown() !is DeviceCodesFragment && !row.addDeviceCodesDescription.isShown })

        // With codes kept, this second click shows a password dialog instead of the codes screen.
        row.deviceCodesLayout.performClick()
        var password: FragmentPasswordDialogBinding? = null
        assertTrue(waitUntil {
            // The safe cast and ?.view give null until the dialog exists with a view, so the poll
            // keeps going. The var keeps the binding found by the last poll.
            password = (info.shown().childFragmentManager.findFragmentByTag("PasswordDialogFragment") as? DialogFragment)
                ?.view?.let { androidx.databinding.DataBindingUtil.getBinding(it) }
            password != null
        })
        // The !! cannot fail here, because the assertTrue above passed only once password was set.
        password!!.passwordEditText.setText("Secret12")
        password!!.acceptButton.performClick()
        assertTrue(waitUntil { info.shown() is DeviceCodesFragment && info.codes().serviceCodeField.text.toString() == "1234" })
        assertEquals("5678", info.codes().emergencyCodeField.text.toString())
    }

    /**
     * The !! throws if the nav host shows nothing, so each caller waits for a shown fragment
     * first.
     */
    private fun DeviceInfoFeatureActivity.shown() = shownIn(R.id.nav_host_device_info)!!

    private fun DeviceInfoFeatureActivity.codes() = shown().binding<FragmentDeviceCodesBinding>()
}
