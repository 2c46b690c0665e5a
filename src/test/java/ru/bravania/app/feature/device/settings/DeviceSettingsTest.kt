package ru.bravania.app.feature.device.settings

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.appComponent
import ru.bravania.app.databinding.FragmentAdviceBinding
import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryMutable
import ru.bravania.app.feature.FeatureType
import ru.bravania.app.feature.device.databinding.AdapterNotificationItemBinding
import ru.bravania.app.feature.device.databinding.FragmentAutostartBinding
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentEditTelemetryBinding
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBinding
import ru.bravania.app.feature.device.databinding.FragmentSmartComfortBinding
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortFragment
import ru.bravania.app.feature.device.settings.indicators.EditTelemetryFragment
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragment
import ru.bravania.app.feature.device.databinding.FragmentDialogAutostartDurationBinding
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.databinding.FragmentNotificationsBinding
import ru.bravania.app.feature.device.settings.notifications.NotificationsAdapter
import ru.bravania.app.feature.device.settings.autostart.AutostartDialogFragment
import ru.bravania.app.feature.device.settings.autostart.AutostartFragment
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.settings.notifications.NotificationsFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.sdk.telemetry.domain.model.TelemetryType
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer

/** The settings tab lists the demo unit's settings; a row opens its screen, which loads through its interactor (alarm clocks: the stand-in server's). */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {

    @Test
    fun settingsRowOpensNotificationTypesOfDemoUnit() {
        openNotifications(openSettings())
    }

    /** A tap at the centre of a notification type's row turns it over; saved, the screen opened again shows it so. */
    @Test
    fun notificationTypeTappedOnItsRowIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val device = openSettings()
        device.skipTour()
        var types = openNotifications(device)
        val alarm = (types.recyclerView.adapter as NotificationsAdapter).currentList[0]
        assertEquals(0, alarm.id)
        tapCentre(types.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        types.toolbar.menu.performIdentifierAction(R.id.action_done, 0)
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })

        types = openNotifications(device)
        val row = DataBindingUtil.getBinding<AdapterNotificationItemBinding>(types.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertTrue(waitUntil { row.checkBox.isChecked == !alarm.isChecked })
    }

    /** The settings tab's Notifications row opens its screen, returned once it shows its first type. */
    private fun openNotifications(device: DeviceFeatureActivity): FragmentNotificationsBinding {
        device.clickSettingsRow(ItemSettingType.NOTIFICATIONS)
        assertTrue(waitUntil { device.shown() is NotificationsFragment })
        val types = device.shown()!!.binding<FragmentNotificationsBinding>()
        assertTrue(waitUntil { types.recyclerView.findViewHolderForAdapterPosition(0) != null })
        return types
    }

    /**
     * Autostart opens from its row; a tap on the 30-minute row of the duration dialog picks that
     * duration alone, which alone shows ✓; a tap on the middle of the temperature row turns it over;
     * both are saved (the screen opened again shows them).
     */
    @Test
    fun autostartChoiceTappedOnItsRowIsSaved() {
        val device = openSettings(1) // the demo unit with engine autostart
        device.skipTour()
        var autostart = openAutostart(device)
        assertTrue(autostart.temperatureSwitch.text.isNotBlank())
        val done = autostart.toolbar.menu.findItem(ru.bravania.app.R.id.action_done)

        tapCentre(autostart.durationLayout)
        val fragment = device.shown()!!
        assertTrue(waitUntil { fragment.childFragmentManager.fragments.filterIsInstance<AutostartDialogFragment>().singleOrNull()?.view?.isLaidOut == true })
        val dialog = DataBindingUtil.getBinding<FragmentDialogAutostartDurationBinding>(
            fragment.childFragmentManager.fragments.filterIsInstance<AutostartDialogFragment>().single().requireView()
        )!!
        tapCentre(dialog.thirtyMinutesLayout)
        assertEquals(listOf(false, false, true, false), listOf(dialog.tenMinutesBtn, dialog.twentyMinutesBtn, dialog.thirtyMinutesBtn, dialog.constantlyBtn).map { it.isChecked })
        tapCentre(dialog.done)
        val thirty = device.getString(ru.bravania.app.R.string.thirty_minutes)
        assertEquals(thirty, autostart.durationValue.text.toString())
        assertTrue(waitUntil { done.isVisible })

        val wasOn = autostart.temperatureSwitch.isChecked
        tapCentre(autostart.temperatureLayout)
        assertEquals(!wasOn, autostart.temperatureSwitch.isChecked)
        autostart.toolbar.menu.performIdentifierAction(ru.bravania.app.R.id.action_done, 0)
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })

        autostart = openAutostart(device)
        assertTrue(waitUntil { autostart.temperatureSwitch.isChecked == !wasOn && autostart.durationValue.text.toString() == thirty })
    }

    /** The demo unit's Smart comfort row opens its options: seat heating, mirror heating and climate control. */
    @Test
    fun demoSmartComfortShowsItsOptions() {
        val device = openSettings(1)
        device.clickSettingsRow(ItemSettingType.SMART_COMFORT)
        assertTrue(waitUntil { device.shown() is SmartComfortFragment })
        val comfort = device.shown()!!.binding<FragmentSmartComfortBinding>()
        assertTrue(waitUntil { comfort.seat1.root.isShown && comfort.mirrors.root.isShown && comfort.temp.isShown && comfort.name.text.toString() == "Climate control" })
    }

    /**
     * A tap at the centre of Smart comfort's mirror heating turns it on, and seat heating (on for the
     * demo "Family car" once its options have come) stays on; the screen reads its title.
     */
    @Test
    fun mirrorHeatingTappedOnItsOptionTurnsOn() {
        val device = openSettings(1)
        device.clickSettingsRow(ItemSettingType.SMART_COMFORT)
        assertTrue(waitUntil { device.shown() is SmartComfortFragment })
        val comfort = device.shown()!!.binding<FragmentSmartComfortBinding>()
        assertTrue(waitUntil { comfort.seat1.item?.enabled == true && comfort.mirrors.item?.enabled == false && comfort.mirrors.root.isShown })
        tapCentre(comfort.mirrors.root)
        assertTrue(waitUntil { comfort.mirrors.item?.enabled == true })
        assertTrue(comfort.seat1.item!!.enabled)
        assertEquals(device.getString(R.string.smart_comfort_title), comfort.toolbar.title?.toString())
    }

    /** Autostart's toolbar reads its title and shows the unit's sections beside its "By alarm clock" row; a tap at the centre of the row opens the unit's alarm clocks. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun alarmClockRowOpensAlarmSettings() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("owner@example.org", "Secret12")
            server.alarmClocks.setAlarmClocks(server.addDevice("owner@example.org", "My car"), listOf(StubAlarmClock(7, 30, listOf(1), true)))
            val device = openStubDevice("owner@example.org", "Secret12")
            device.skipTour()
            device.clickSettingsRow(ItemSettingType.AUTO_START)
            assertTrue(waitUntil { device.shown() is AutostartFragment && device.shown()!!.view?.isLaidOut == true })
            val autostart = device.shown()!!.binding<FragmentAutostartBinding>()
            assertEquals(device.getString(R.string.autostart_title), autostart.toolbar.title)
            // Once the unit's settings have come, the row shows beside its other sections: the temperature one reads the unit's range.
            assertTrue(waitUntil { autostart.temperatureFrom.text.toString() == device.getString(R.string.temperature_from).format(-27) })
            assertTrue(autostart.alarmLayout.isShown && autostart.temperatureLayout.isShown && autostart.periodicLayout.isShown)
            // The device screen asked for the notification permission as it opened; that start is still
            // listed, and would be taken for the tap's own start while that has not come yet.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            app.clearNextStartedActivities()
            // Tapped again while nothing has started, as a user does when a tap goes unanswered.
            var started: Intent? = null
            assertTrue(waitUntil { tapCentre(autostart.alarmLayout); started = app.nextStartedActivity; started != null })
            assertEquals(FeatureType.ALARM_SETTINGS.className, started!!.component?.className)
        } finally {
            server.stop()
        }
    }

    /** Personalization → indicators: a tap at the centre of a shown indicator's button moves it to the hidden ones. */
    @Test
    fun indicatorTappedOffIsHidden() {
        val device = openSettings()
        device.skipTour()
        val screen = openIndicators(device)
        val hidden = screen.hiddenRecyclerView.adapter!!.itemCount
        tapCentre(screen.visibleRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.close))
        assertTrue(waitUntil { screen.hiddenRecyclerView.adapter!!.itemCount == hidden + 1 })
    }

    /** Personalization → indicators: "Show in one row" tapped at its row's centre is saved; the screen opened again shows it turned over. */
    @Test
    fun showInOneRowTappedOnItsRowIsSaved() {
        val device = openSettings()
        device.skipTour()
        var screen = openIndicators(device)
        val wasOn = screen.showInOneRowSwitch.isChecked
        tapCentre(screen.showInOneRow)
        assertTrue(waitUntil { screen.viewModel!!.inProgress.value == false && screen.showInOneRowSwitch.isChecked == !wasOn })
        device.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { device.shown() is PersonalizationFragment })
        screen = openIndicators(device)
        assertTrue(waitUntil { screen.showInOneRowSwitch.isChecked == !wasOn })
    }

    /**
     * Personalization → indicators of an electric car with a known range: the charge indicator set to show the
     * range (as a tap on it on the control tab stores) still shows the range once the screen is left.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun chargeShownAsRangeStaysSoOnLeavingIndicators() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("owner@example.org", "Secret12")
            val id = server.addDevice("owner@example.org", "EV", data = JsonParser.parseString(
                """{"electric_status": {"battery_percents": 76}, "obd": {"dist_to_empty": 120}}""").asJsonObject)
            val device = openStubDevice("owner@example.org", "Secret12")
            val telemetry = device.appComponent.telemetryInteractor
            val range = TelemetryTypeWrapper(TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING, false)
            telemetry.setTelemetry(id, TelemetryTypes(listOf(range), emptyList())).blockingAwait()
            val screen = openIndicators(device)
            assertTrue(waitUntil { screen.viewModel!!.visible.value?.filterIsInstance<ItemEditableTelemetryMutable>()?.singleOrNull()?.showFirstValue == false })
            device.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitUntil { device.shown() is PersonalizationFragment })
            assertEquals(range, telemetry.getTelemetry(id).blockingGet().visible.single { it.type == range.type })
        } finally {
            server.stop()
        }
    }

    /** The settings tab's Personalization row (unless Personalization shows), then its Indicators row; returned once the shown indicators and the settings have loaded. */
    private fun openIndicators(device: DeviceFeatureActivity): FragmentEditTelemetryBinding {
        if (device.shown() !is PersonalizationFragment) device.clickSettingsRow(ItemSettingType.PERSONALIZATION)
        assertTrue(waitUntil { device.shown() is PersonalizationFragment })
        val entry = device.shown()!!.binding<FragmentPersonalizationBinding>().editTelemetryLayout
        assertTrue(waitUntil { entry.isShown })
        tapCentre(entry)
        assertTrue(waitUntil { device.shown() is EditTelemetryFragment })
        val screen = device.shown()!!.binding<FragmentEditTelemetryBinding>()
        assertTrue(waitUntil { screen.visibleRecyclerView.findViewHolderForAdapterPosition(0) != null && screen.viewModel!!.inProgress.value == false })
        return screen
    }

    private fun openAutostart(device: DeviceFeatureActivity): FragmentAutostartBinding {
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val row = (list.adapter as DeviceSettingsAdapter).currentList.indexOfFirst { it.type == ItemSettingType.AUTO_START }
        assertTrue(row >= 0)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is AutostartFragment && device.shown()!!.view?.isLaidOut == true })
        return DataBindingUtil.getBinding(device.shown()!!.requireView())!!
    }

    /** The in-app advice, shown on the settings tab, stands in the tab with its title and buttons. */
    @Test
    fun adviceShowsInTheSettingsTab() {
        val device = openSettings()
        val advice = device.appComponent.inAppPopupComponent().build().inAppPopupManager.popups
            .single { it.descriptor.availabilityManager is AdviceAvailabilityManager }
        (advice.descriptor.viewProvider as FragmentProvided).showIfNecessary(device.inAppCredentials.value.additionalCredentials)

        val tab = device.shown()!!
        val shown = { tab.parentFragmentManager.findFragmentByTag("AdviceFragment")?.view?.takeIf { it.isLaidOut } }
        assertTrue(waitUntil { shown() != null })
        assertEquals(tab.requireView(), shown()!!.parent)
        val card = DataBindingUtil.getBinding<FragmentAdviceBinding>(shown()!!)!!
        assertEquals(device.getString(ru.bravania.app.R.string.advice_setup_access_title), card.offerTitle.text.toString())
        assertTrue(card.buttonNext.text.isNotBlank() && card.buttonSkip.text.isNotBlank())
    }

    private fun openSettings(unit: Int = 0): DeviceFeatureActivity {
        val device = openDemoDevice(unit)
        assertTrue(waitUntil { device.shown() != null })
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        return device
    }
}
