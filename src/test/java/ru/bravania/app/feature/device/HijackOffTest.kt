package ru.bravania.app.feature.device

import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.databinding.FragmentDialogCmdFailedBinding
import ru.bravania.app.dialog.CmdFailedDialogFragment
import ru.bravania.app.feature.device.commands.DisableHijackDialog
import ru.bravania.app.feature.device.databinding.FragmentDisableHijackBinding
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Anti-hijack goes off from the control tab only with the unit's emergency code typed in its PIN dialog. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HijackOffTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun wrongPinIsRefusedAndTheUnitsCodeTurnsHijackOff() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car", functions = listOf("on_run_ahjack"))
        server.setDeviceState(id, "hijack", true)
        server.setEmergencyCode(id, "4821")
        server.commandDelayMillis = 100
        val device = openStubDevice("driver@example.org", "Secret12")

        sendPin(device, "1234")
        var failed: CmdFailedDialogFragment? = null
        assertTrue(waitUntil { failed = device.supportFragmentManager.fragments.filterIsInstance<CmdFailedDialogFragment>().firstOrNull(); failed?.view?.isShown == true })
        assertEquals(true, server.deviceState(id)["hijack"])
        tapCentre(DataBindingUtil.getBinding<FragmentDialogCmdFailedBinding>(failed!!.requireView())!!.cancelButton)

        sendPin(device, "4821")
        assertTrue(waitUntil { server.deviceState(id)["hijack"] == false })
    }

    /** Holds the control tab's anti-hijack button, types [pin] in the dialog that asks for it and taps Ok. */
    private fun sendPin(device: DeviceFeatureActivity, pin: String) {
        var button: View? = null
        assertTrue(waitUntil { button = device.controlButtons()?.firstFloating; button?.contentDescription == "Anti-hijack" && button?.isShown == true })
        button!!.touch(MotionEvent.ACTION_DOWN) // held until the dialog asks, as the button's touch protection wants
        var dialog: FragmentDisableHijackBinding? = null
        assertTrue(waitUntil {
            dialog = device.supportFragmentManager.findPinDialog()?.view?.let { DataBindingUtil.getBinding(it) }
            dialog?.root?.isShown == true
        })
        button!!.touch(MotionEvent.ACTION_UP)
        // Typed again should the dialog's read of a code kept on the phone (none here) come after the first.
        assertTrue(waitUntil { (dialog!!.pinCodeEdit.text.toString() == pin).also { if (!it) dialog!!.pinCodeEdit.setText(pin) } })
        tapCentre(dialog!!.ok)
        assertTrue(waitUntil { device.supportFragmentManager.findPinDialog() == null })
    }

    private fun FragmentManager.findPinDialog(): DisableHijackDialog? =
        fragments.firstNotNullOfOrNull { it as? DisableHijackDialog ?: it.childFragmentManager.findPinDialog() }
}
