package ru.bravania.app.feature.device

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.bravania.app.appComponent
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.commands.CommandAdapter
import ru.bravania.app.feature.device.commands.CommandsFragment
import ru.bravania.app.feature.device.control.CarIndicationFragment
import ru.bravania.app.feature.device.control.CarIndicationTelemetryFragment
import ru.bravania.app.feature.device.control.IndicatorAdapter
import ru.bravania.app.feature.device.control.TooltipDialog
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBinding
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationTelemetryBinding
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.control.HorizontalControlFragment
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding
import ru.bravania.app.feature.device.databinding.FragmentControlHorizontalBinding
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedSmartComfortBinding
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortFragment
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortFragment
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.app.feature.device.control.VerticalControlFragment
import ru.bravania.app.feature.device.embeddedmap.openMainScreenSettings
import ru.bravania.app.feature.device.databinding.AdapterCommandItemBinding
import ru.bravania.app.feature.device.databinding.FragmentCommandsBinding
import ru.bravania.app.feature.device.databinding.FragmentControlBinding
import ru.bravania.app.feature.device.databinding.AdapterControlItemBinding
import ru.bravania.app.feature.device.databinding.FragmentDialogEditFuelSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentDialogResetFuelSettingsBinding
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsDialog
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsDialog
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragment
import ru.bravania.app.feature.device.sim.SimFragment
import ru.bravania.app.feature.deviceComponentIntent
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.stubimage.NATIVE_JPEG_TRANSCODER_FACTORY
import ru.bravania.stubimage.NATIVE_MEMORY_CHUNK
import ru.bravania.stubimage.ShadowNativeJpegTranscoderFactory
import ru.bravania.stubimage.ShadowNativeMemoryChunk
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ControlTabTest {

    @Test
    fun demoDeviceOpensOnControlTab() {
        val activity = openDemoDevice(0)
        assertTrue(waitUntil { activity.shown() is ControlFragment })
        assertEquals(R.id.controlFragment, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
    }

    /** A Personalization link that comes while the SIM screen (opened by its own link) shows opens Personalization. */
    @Test
    fun personalizationLinkLeavesTheSimScreen() {
        val activity = openDemoDevice(0)
        assertTrue(waitUntil { activity.shown() is ControlFragment })
        val host = InstrumentationRegistry.getInstrumentation()
        host.callActivityOnNewIntent(activity, deviceComponentIntent(activity, FeatureDestination.Device.SimInfo))
        assertTrue(waitUntil { activity.shown() is SimFragment })
        host.callActivityOnNewIntent(activity, deviceComponentIntent(activity, FeatureDestination.Device.Personalization))
        assertTrue(waitUntil { activity.shown() is PersonalizationFragment })
    }

    /** Holding the demo car's touch-protected "Arm" quick button hands "arm" to the SDK's command engine. */
    @Test
    fun quickCommandButtonPostsThroughCmdPipeline() {
        val activity = openDemoDevice(1)
        assertTrue(waitUntil { activity.controlButtons()?.secondFloating?.contentDescription == "Arm" })
        val states = mutableListOf<CmdStateLifecycle>()
        activity.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }

        val arm = activity.controlButtons()!!.secondFloating
        arm.touch(MotionEvent.ACTION_DOWN)
        assertTrue(waitUntil { states.any { it.deviceId == 1000002L && it.task.cmd.key == "arm" } })
        arm.touch(MotionEvent.ACTION_UP)
    }

    /**
     * Back from the "more" command list, the quick buttons of the control tab show their commands again:
     * holding the demo car's "Arm" at its centre hands "arm" to the command engine.
     */
    @Test
    fun quickCommandButtonPostsAfterBackFromCommandList() {
        val activity = openDemoDevice(1)
        assertTrue(waitUntil { activity.controlButtons()?.moreActionFloating?.isShown == true })
        tapCentre(activity.controlButtons()!!.moreActionFloating)
        assertTrue(waitUntil { activity.shown() is CommandsFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { activity.controlButtons()?.secondFloating?.run { contentDescription == "Arm" && isLaidOut } == true })
        val states = mutableListOf<CmdStateLifecycle>()
        activity.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }

        holdCentre(activity.controlButtons()!!.secondFloating) { states.any { it.deviceId == 1000002L && it.task.cmd.key == "arm" } }
    }

    /**
     * A unit on the stand-in server: each quick button shows its command's icon from the command
     * library's url, and the command's own drawable until then (or if it fails).
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(
        shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class],
        instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]
    )
    fun quickButtonsShowTheirCommandIcons() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server)
            assertTrue(waitUntil { activity.controlButtons()?.secondFloating?.contentDescription == "Arm" })
            val arm = activity.controlButtons()!!.secondFloating

            assertTrue(arm.hierarchy.hasPlaceholderImage())
            assertTrue(waitUntil { arm.hierarchy.hasImage() })
            assertTrue(server.requests().any { it.endsWith("/icons/android/white/xxxhdpi/arm.png") })
        } finally {
            server.stop()
        }
    }

    /**
     * The "more" button beside the quick commands opens the full command list (nav_bottom's control → commands),
     * which shows its rows; tapping the "Arm" row (after the touch-protection prompt) hands "arm" to the command engine.
     */
    @Test
    fun moreButtonOpensCommandListWhoseRowRunsCommand() {
        val activity = openDemoDevice(1)
        assertTrue(waitUntil { activity.controlButtons()?.moreActionFloating?.isShown == true })
        val states = mutableListOf<CmdStateLifecycle>()
        activity.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }

        activity.controlButtons()!!.moreActionFloating.performClick()

        assertTrue(waitUntil { activity.shown() is CommandsFragment })
        val list = DataBindingUtil.getBinding<FragmentCommandsBinding>(activity.shown()!!.requireView())!!.recyclerView
        var arm: View? = null
        assertTrue(waitUntil {
            arm = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { DataBindingUtil.getBinding<AdapterCommandItemBinding>(it)?.titleView?.text == "Arm" }
            arm != null
        })
        arm!!.touch(MotionEvent.ACTION_DOWN)
        arm!!.touch(MotionEvent.ACTION_UP)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        assertTrue(waitUntil { states.any { it.deviceId == 1000002L && it.task.cmd.key == "arm" } })
    }

    /** A new order of the command list that the server does not take: saving it says so. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun commandOrderTheServerMissesIsReported() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server)
            assertTrue(waitUntil { activity.controlButtons()?.moreActionFloating?.isShown == true })
            activity.controlButtons()!!.moreActionFloating.performClick()
            assertTrue(waitUntil { activity.shown() is CommandsFragment })
            val commands = DataBindingUtil.getBinding<FragmentCommandsBinding>(activity.shown()!!.requireView())!!
            val adapter = commands.recyclerView.adapter as CommandAdapter
            assertTrue(waitUntil { adapter.itemCount > 1 })
            commands.toolbar.menu.performIdentifierAction(R.id.action_edit_mode, 0)
            assertTrue(waitUntil { adapter.isInEditMode() })
            val first = adapter.currentList[0].key
            adapter.onItemMove(0, 1) // a drag of the first row one place down, as the list's touch callback reports it
            assertTrue(waitUntil { adapter.currentList[1].key == first })
            adapter.onItemMoved()
            server.stop()

            commands.toolbar.menu.performIdentifierAction(R.id.action_done, 0)

            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(ru.bravania.app.R.string.error_save_msg) })
        } finally {
            server.stop()
        }
    }

    /** The first-run tour's "Next step" moves from the Settings tab on to the "more" button beside the quick commands. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun tourMovesOnToMoreButton() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server)
            val step = { activity.findViewById<TextView>(ru.bravania.app.R.id.step)?.text?.toString() }
            // Read once the "more" button that step 2 points at shows, as a user reads it once the
            // screen has loaded.
            assertTrue(waitUntil { step() == "1 of 3" && activity.controlButtons()?.moreActionFloating?.isShown == true })
            // Its buttons take no tap while the tour fades in, and the tour can show anew as the screen
            // loads: each Next that shows is tapped once it takes one, as a user does (tapped again before
            // the tour has answered, it moves on a further step).
            var tapped: View? = null
            assertTrue(waitUntil {
                val next = activity.findViewById<View>(ru.bravania.app.R.id.buttonNext)
                if (next !== tapped && next?.isEnabled == true && step() == "1 of 3") next.performClick().also { tapped = next }
                step() == "2 of 3"
            })
        } finally {
            server.stop()
        }
    }

    /** Tapping the device name or its arrow in the header opens the device list. */
    @Test
    fun headerOpensDeviceList() {
        val activity = openDemoDevice(0)
        assertTrue(waitUntil { activity.shown() is ControlFragment })
        val header = DataBindingUtil.getBinding<FragmentControlBinding>(activity.shown()!!.requireView())!!
        assertTrue(waitUntil { header.device.text.isNotBlank() })
        assertTrue((header.device.parent as View).isClickable && header.dropArrow.parent === header.device.parent)

        (header.dropArrow.parent as View).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        assertTrue(waitUntil { app.nextStartedActivity?.also { started = it } != null })
        assertEquals(DevicesFeatureActivity::class.java.name, started!!.component!!.className)
    }

    /** Tapping the temperature indicator of the demo car offers to refresh the data (its "update_info" command). */
    @Test
    fun temperatureIndicatorOffersRefresh() {
        val activity = openDemoDevice(1)
        var list: RecyclerView? = null
        assertTrue(waitUntil {
            list = activity.supportFragmentManager.findTelemetry()?.view
                ?.let { DataBindingUtil.getBinding<FragmentCarIndicationTelemetryBinding>(it) }?.recyclerView
            (list?.adapter as? IndicatorAdapter)?.currentList?.any { (it as? ItemTelemetryImpl)?.type is ItemTelemetryType.Temperature } == true
        })
        val row = (list!!.adapter as IndicatorAdapter).currentList.indexOfFirst { (it as? ItemTelemetryImpl)?.type is ItemTelemetryType.Temperature }
        assertTrue(waitUntil { list!!.findViewHolderForAdapterPosition(row) != null })

        list!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
    }

    /**
     * A car on the stand-in server whose fuel reads 30 l: tapping the fuel indicator, then the volume field and Accept, sets the tank's 60 l, and it shows 50%;
     * tapped again, it resets the settings and shows litres again.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun fuelIndicatorIsSetAndReset() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server, fuelLitres = 30)
            activity.fuelIndicator("30 l").performClick()
            val edit = activity.dialog(EditFuelSettingsDialog::class.java).binding<FragmentDialogEditFuelSettingsBinding>()
            tapCentre(edit.fuelVolumeEdit)
            edit.fuelVolumeEdit.setText("60")
            tapCentre(edit.accept)

            activity.fuelIndicator("50%").performClick()
            activity.dialog(ResetFuelSettingsDialog::class.java).binding<FragmentDialogResetFuelSettingsBinding>().reset.performClick()
            activity.fuelIndicator("30 l")
        } finally {
            server.stop()
        }
    }

    /** A unit on the stand-in server: Personalization → Main screen → "scrollable" on → ✓ turns the control tab into the scrollable layout. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun savedScrollableLayoutShowsOnControlTab() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server)
            assertTrue(waitUntil { activity.shown() is ControlFragment })
            val settings = openMainScreenSettings(activity)
            assertTrue(waitUntil { settings.scrollableUiSwitch.isEnabled })
            settings.scrollableUiLayout.performClick()
            assertTrue(waitUntil { settings.scrollableUiSwitch.isChecked })
            settings.toolbar.menu.performIdentifierAction(R.id.done, 0)

            activity.findViewById<View>(R.id.controlFragment)!!.performClick()
            assertTrue(waitUntil { activity.shown()?.childFragmentManager?.findFragmentById(R.id.controlFragmentContainer) is VerticalControlFragment })
        } finally {
            server.stop()
        }
    }

    /** A car on the stand-in server that reports itself armed and in neutral: the control tab shows both icons, and a tap on each opens its tooltip. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun stateIconsOpenTheirTooltips() {
        val server = StubServer.start()
        try {
            val activity = openStubCar(server, states = listOf("arm", "neutral"))
            activity.skipTour()
            var icons: FragmentCarIndicationBinding? = null
            assertTrue(waitUntil {
                icons = activity.supportFragmentManager.find(CarIndicationFragment::class.java)?.view?.let { DataBindingUtil.getBinding(it) }
                icons?.domeView?.isShown == true && icons?.neutralView?.isShown == true
            })
            activity.openTooltip(icons!!.domeView, "Armed")
            activity.openTooltip(icons!!.neutralView, "Neutral gear")
        } finally {
            server.stop()
        }
    }

    /** The demo "Family car" starts its engine by temperature (its autostart settings): a tap on the temperature icon opens its tooltip. */
    @Test
    fun autostartIconOpensItsTooltip() {
        val activity = openDemoDevice(1)
        var icons: FragmentCarIndicationBinding? = null
        assertTrue(waitUntil {
            icons = activity.supportFragmentManager.find(CarIndicationFragment::class.java)?.view?.let { DataBindingUtil.getBinding(it) }
            icons?.temperatureView?.isShown == true
        })
        activity.openTooltip(icons!!.temperatureView, "Engine start by temperature")
    }

    /**
     * The demo "Family car"'s Smart comfort page on the control tab shows its options; a tap at the
     * centre of mirror heating opens Smart comfort, where the options are turned on and off.
     */
    @Test
    fun smartComfortPageOptionOpensSmartComfort() {
        val activity = openDemoDevice(1)
        var option: View? = null
        assertTrue(waitUntil {
            // Swiped to the Smart comfort page, as a user does, until it shows its mirror heating.
            val pager = activity.supportFragmentManager.find(HorizontalControlFragment::class.java)?.view
                ?.let { DataBindingUtil.getBinding<FragmentControlHorizontalBinding>(it) }?.viewPager
            val pages = pager?.adapter as? DevicePagerAdapter
            val page = pages?.let { (0 until it.itemCount).firstOrNull { p -> it.getPageType(p) == ItemMainScreenWidgetType.SMART_COMFORT } }
            if (page != null && pager!!.currentItem != page) pager.currentItem = page
            val list = activity.supportFragmentManager.find(EmbeddedSmartComfortFragment::class.java)?.view
                ?.let { DataBindingUtil.getBinding<FragmentEmbeddedSmartComfortBinding>(it) }?.recyclerView
            option = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }
                ?.firstOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? AdapterSmartComfortOptionItemBinding)?.item?.id == "eng_window_mirror_heater" }
            option?.isShown == true && option!!.height > 0
        })
        assertTrue(activity.supportFragmentManager.find(EmbeddedSmartComfortFragment::class.java)?.view?.let { DataBindingUtil.getBinding<FragmentEmbeddedSmartComfortBinding>(it) }?.salon?.drawable != null)
        tapCentre(option!!)
        assertTrue(waitUntil { activity.shown() is SmartComfortFragment })
    }

    /** Holds a finger on the centre of [view] through its window until [done] holds, then lifts it. */
    private fun holdCentre(view: View, done: () -> Boolean) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        assertTrue(waitUntil(done))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps [icon] until its tooltip shows [title], as a user taps again when a tap goes unanswered, and closes it. */
    private fun DeviceFeatureActivity.openTooltip(icon: View, title: String) {
        var tooltip: TooltipDialog? = null
        assertTrue(waitUntil {
            tooltip = supportFragmentManager.find(TooltipDialog::class.java)
            if (tooltip == null) tapCentre(icon)
            tooltip?.dialog?.window?.decorView?.let { view -> ArrayList<View>().also { view.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) } }?.isNotEmpty() == true
        })
        tooltip!!.dismiss()
    }

    /** Signs in to the stand-in [server] as the driver of one car (with [fuelLitres] in its tank and the state flags [states] on) and opens the car's screen. */
    private fun openStubCar(server: StubServer, fuelLitres: Int? = null, states: List<String> = emptyList()): DeviceFeatureActivity {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car")
        fuelLitres?.let { server.setFuel(deviceId, it) }
        states.forEach { server.setDeviceState(deviceId, it, true) }
        return openStubDevice("driver@example.org", "Secret12")
    }

    /** The fuel indicator of the car's telemetry, once it shows [text]. */
    private fun DeviceFeatureActivity.fuelIndicator(text: String): View {
        var row: View? = null
        assertTrue(waitUntil {
            val list = supportFragmentManager.findTelemetry()?.view?.let { DataBindingUtil.getBinding<FragmentCarIndicationTelemetryBinding>(it) }?.recyclerView
            val position = (list?.adapter as? IndicatorAdapter)?.currentList?.indexOfFirst { (it as? ItemTelemetryImpl)?.type is ItemTelemetryType.Fuel } ?: -1
            if (position >= 0) list!!.scrollToPosition(position)
            row = list?.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { DataBindingUtil.getBinding<AdapterControlItemBinding>(it)?.indicatorValue?.text?.toString() == text }
            row != null
        })
        return row!!
    }

    /** The dialog of [type] once its view is up. */
    private fun <D : Fragment> DeviceFeatureActivity.dialog(type: Class<D>): D {
        var dialog: D? = null
        assertTrue(waitUntil { dialog = supportFragmentManager.find(type); dialog?.view != null })
        return dialog!!
    }

    private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? =
        fragments.firstNotNullOfOrNull { fragment -> if (type.isInstance(fragment)) type.cast(fragment) else fragment.childFragmentManager.find(type) }

    private fun FragmentManager.findTelemetry(): Fragment? =
        fragments.firstNotNullOfOrNull { it as? CarIndicationTelemetryFragment ?: it.childFragmentManager.findTelemetry() }
}
