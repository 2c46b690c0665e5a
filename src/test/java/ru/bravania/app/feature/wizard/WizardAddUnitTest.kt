package ru.bravania.app.feature.wizard

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInfoBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconMonitoringBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPassBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPhoneBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconRequestImeiBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTermsBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereDoneBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereTermsBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmRequestPinBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentDialogSelectDeviceBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionLinkTypeBinding
import ru.bravania.app.feature.wizard.steps.vision.devicelink.DevicesDialogFragment
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionStandaloneInputBinding
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.databinding.FragmentVisionBinding
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.tapRow
import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryAdapter
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.main.VisionFragment
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.stubremoteconfig.RemoteConfigServer
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The install wizard, opened with "+" on the device list, adds units that the stand-in server knows: an alarm unit by its
 * phone and PIN (a wrong PIN refused, the same unit once more reported as the user's already), a dashcam by its IMEI (an
 * unknown one refused), whose gallery then lists its media, an M15/M17 beacon by its phone, password and IMEI (an unknown
 * IMEI refused), and a "Here" phone; each is then listed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WizardAddUnitTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        RemoteConfigServer.clear()
        server.stop()
    }

    private lateinit var wizard: WizardFeatureActivity

    @Test
    fun alarmUnitIsAddedByPinAfterAWrongOneAndOnlyOnce() {
        start()
        server.wizard.addBlank("sigmod", phone = "+79001234567", pin = 4321)
        assertEquals(wizard.getString(R.string.wiz_error_404), addByPin("1111"))
        assertTrue(server.ownDevices(LOGIN).isEmpty())

        screen<FragmentWizSmInputBinding>().pinEdit.setText("4321")
        forward()
        assertEquals(wizard.getString(R.string.wiz_completed), closeDialog())
        assertTrue(listed().contains("Family car"))

        // The same unit once more is reported as the user's already.
        openWizard()
        step<FragmentWizIntroBinding> { addNewDeviceView.performClick() }
        assertEquals(wizard.getString(R.string.wiz_error_201), addByPin("4321"))
        assertEquals(1, server.ownDevices(LOGIN).size)
    }

    /** Chooses an alarm unit added by SMS, enters its phone, a name and [pin]; the message of the dialog that follows. */
    private fun addByPin(pin: String): String {
        step<FragmentWizTypeBinding> { sigmodView.performClick() }
        step<FragmentWizSmAddTypeBinding> { useSmsView.performClick() }
        step<FragmentWizSmRequestPinBinding> { phoneEdit.setText("+79001234567") }
        step<FragmentWizSmInputBinding> {
            nameEdit.setText("Family car")
            pinEdit.setText(pin)
        }
        return closeDialog()
    }

    // A sandbox of its own, as for the "Here" phone below, but not that one.
    @Config(instrumentedPackages = ["ru.bravania.sdk.featureconfig", "ru.bravania.sdk.vision"])
    @Test
    fun dashcamIsAddedByImeiAfterAnUnknownOneAndItsGalleryListed() {
        // The dashcam choice is offered where the remote config turns it on.
        RemoteConfigServer.publish(mapOf("sl2_vision" to """{"available":true}"""))
        start()
        server.wizard.addBlank("vision", imei = "356938035643809")
        step<FragmentWizTypeBinding> {
            assertTrue(waitUntil { visionView.isShown })
            visionView.performClick()
        }
        step<FragmentWizVisionLinkTypeBinding> { standaloneDeviceView.performClick() }
        step<FragmentWizVisionStandaloneInputBinding> {
            nameEdit.setText("Dashcam")
            imeiEdit.setText("356938035643800")
        }
        assertEquals(wizard.getString(R.string.wiz_error_unexpected), closeDialog())
        assertTrue(server.ownDevices(LOGIN).isEmpty())

        step<FragmentWizVisionStandaloneInputBinding> { imeiEdit.setText("356938035643809") }
        assertEquals(wizard.getString(R.string.wiz_completed), closeDialog())
        val dashcam = server.ownDevices(LOGIN).single()
        val now = System.currentTimeMillis() / 1000
        server.content.addMedia(dashcam, "1.jpg", "photo", now - 60)
        server.content.addMedia(dashcam, "2.mp4", "video", now - 120)
        assertTrue(listed().contains("Dashcam"))
        devices.get().deviceList(count = 1)
        devices.get().devicesFragment().tapRow(0)
        val device = launch<DeviceFeatureActivity>(startedIntent())
        assertTrue(waitUntil { device.shown() is VisionFragment })
        val gallery = device.shown()!!.binding<FragmentVisionBinding>().recyclerView
        assertTrue(waitUntil { (gallery.adapter as VisionGalleryAdapter).currentList.count { it is ItemVisionGalleryImpl } == 2 })
    }

    /** A dashcam linked to the user's car: its row opens the unit chooser, the car is picked there, and Done links them. */
    @Config(instrumentedPackages = ["ru.bravania.sdk.featureconfig", "ru.bravania.sdk.vision"])
    @Test
    fun dashcamIsLinkedToTheUnitPickedByItsRow() {
        RemoteConfigServer.publish(mapOf("sl2_vision" to """{"available":true}"""))
        start(unit = "Family car")
        server.wizard.addBlank("vision", imei = "356938035643809")
        step<FragmentWizTypeBinding> {
            assertTrue(waitUntil { visionView.isShown })
            visionView.performClick()
        }
        step<FragmentWizVisionLinkTypeBinding> { linkedDevice.performClick() }
        step<FragmentWizVisionDeviceLinkInputBinding> { imeiEdit.setText("356938035643809") }
        val link = screen<FragmentWizVisionDeviceLinkBinding>()
        tapCentre(link.selectedDeviceView)
        var chooser: DialogFragment? = null
        assertTrue(waitUntil { chooser = wizard.shownIn(R.id.nav_host_wizard)?.childFragmentManager?.fragments?.filterIsInstance<DevicesDialogFragment>()?.firstOrNull(); chooser?.view != null })
        val rows = chooser!!.binding<FragmentDialogSelectDeviceBinding>().devices
        assertTrue(waitUntil { rows.childCount == 1 && !rows.isLayoutRequested })
        tapCentre(rows.getChildAt(0))
        val done = DataBindingUtil.getBinding<ActivityWizardBinding>(wizard.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn
        assertTrue(waitUntil { link.selectedDeviceName.text.toString() == "Family car" && done.isEnabled })
        tapCentre(done)
        assertEquals(wizard.getString(R.string.wiz_completed), closeDialog())
        assertEquals(1, server.ownDevices(LOGIN).size) // joined to the car, not a unit of its own
    }

    @Test
    fun beaconIsAddedByImeiAfterAnUnknownOne() {
        start()
        server.wizard.addBlank("beacon", imei = "356938035643809")
        step<FragmentWizTypeBinding> { beaconView.performClick() }
        step<FragmentWizBeaconTypeBinding> { m15BeaconView.performClick() }
        step<FragmentWizBeaconTermsBinding> {}
        step<FragmentWizBeaconInfoBinding> {}
        step<FragmentWizBeaconPhoneBinding> { phoneEdit.setText("+79001234567") }
        step<FragmentWizBeaconPassBinding> { passEdit.setText("1234") }
        // Forward sends the monitoring SMS, then "Yes" says it was sent.
        step<FragmentWizBeaconMonitoringBinding> {}
        step<FragmentWizBeaconMonitoringBinding> {}
        step<FragmentWizBeaconRequestImeiBinding> {}
        val input = screen<FragmentWizBeaconInputBinding>()
        input.nameEdit.setText("Trailer")
        input.imeiEdit.setText("356938035643800")
        forward()
        assertEquals(wizard.getString(R.string.wiz_error_incorrect_imei), closeDialog())
        assertTrue(server.ownDevices(LOGIN).isEmpty())

        screen<FragmentWizBeaconInputBinding>().imeiEdit.setText("356938035643809")
        forward()
        assertEquals(wizard.getString(R.string.wiz_completed), closeDialog())
        assertTrue(listed().contains("Trailer"))
    }

    // A sandbox of its own: the remote config that a shared sandbox's earlier app fetched would stand in for the one published here.
    @Config(instrumentedPackages = ["ru.bravania.sdk.featureconfig"])
    @Test
    fun herePhoneIsAddedAndListed() {
        // The "Here" choice is offered where the remote config, as the app finds it at its start, turns it on.
        RemoteConfigServer.publish(mapOf(
            "sl2_feature_keys" to """["sl2_i_am_here_wizard_available"]""",
            "sl2_i_am_here_wizard_available" to """{"available":true,"selection_type":0}"""))
        start {
            assertTrue(waitUntil { hereView.isShown })
            hereView.performClick()
        }
        screen<FragmentWizHereTermsBinding>().tryButtonMainText.let { (it.parent.parent as android.view.View).performClick() }
        val input = screen<FragmentWizHereInputBinding>()
        input.targetPhoneEdit.setText("+79001112233")
        input.ownerPhoneEdit.setText("+79004445566")
        input.continueBtn.performClick()
        screen<FragmentWizHereDoneBinding>().continueBtn.performClick()
        assertTrue(waitUntil { wizard.isFinishing })
        assertTrue(listed().contains("+79001112233"))
    }

    private lateinit var devices: ActivityController<DevicesFeatureActivity>

    /** Signs in on the login screen (the user owning [unit] if one is named), opens the wizard from the device list the app opens then, and takes its first step. */
    private fun start(unit: String? = null, choose: FragmentWizIntroBinding.() -> Unit = { addNewDeviceView.performClick() }) {
        AppServerSetting.storeBeforeStart(server)
        server.addUser(LOGIN, "Secret12")
        unit?.let { server.addDevice(LOGIN, it) }
        val intent = signInToDeviceList(LOGIN, "Secret12")
        devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup()
        openWizard()
        step<FragmentWizIntroBinding>(choose)
    }

    /** Taps "+" on the device list, which leaves it for the wizard. */
    private fun openWizard() {
        DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(devices.get().devicesFragment().requireView())!!.addNewDevice.performClick()
        devices.pause().stop()
        wizard = launch(startedIntent())
    }

    /** The one unit that the device list shows, as text, once the wizard is closed and the list is back. */
    private fun listed(): String {
        assertTrue(waitUntil { wizard.isFinishing })
        devices.start().resume()
        return devices.get().deviceList(count = 1).currentList.single().toString()
    }

    /** Waits for the step whose screen is a [T], fills it in and goes forward. */
    private inline fun <reified T : ViewDataBinding> step(fill: T.() -> Unit) {
        screen<T>().fill()
        forward()
    }

    private inline fun <reified T : ViewDataBinding> screen(): T {
        var binding: T? = null
        assertTrue(waitUntil {
            binding = wizard.shownIn(R.id.nav_host_wizard)?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? T
            binding != null
        })
        return binding!!
    }

    private fun forward() =
        DataBindingUtil.getBinding<ActivityWizardBinding>(wizard.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn.performClick()

    /** The message of the dialog the step shows, which is then closed. */
    private fun closeDialog(): String {
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && !it.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty() }
        assertTrue(waitUntil { shown() != null })
        val dialog = shown()!!
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    private companion object {
        const val LOGIN = "user@example.org"
    }
}
