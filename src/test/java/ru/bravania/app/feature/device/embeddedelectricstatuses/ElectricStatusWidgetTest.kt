package ru.bravania.app.feature.device.embeddedelectricstatuses

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.DevicePagerAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragment
import ru.bravania.app.feature.device.databinding.AdapterMainScreenWidgetItemBinding
import ru.bravania.app.feature.device.databinding.FragmentMainScreenSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBinding
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsFragment
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.control.HorizontalControlFragment
import ru.bravania.app.feature.device.databinding.FragmentControlHorizontalBinding
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedElectricStatusesBinding
import ru.bravania.app.feature.device.databinding.FragmentElectricStatusesBinding
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesFragment
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The electric status widget of an electric car's main screen against the stand-in server: its charge, a tap to the statuses, its row in the main-screen settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ElectricStatusWidgetTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private val server = StubServer.start()

    /**
     * Holds 0 until openElectricCar sets it. mainScreenSettingsHideTheWidget reads it to query the
     * server's modules.
     */
    private var deviceId = 0L

    @After
    fun stop() = server.stop()

    @Test
    fun pageShowsTheChargeAndOpensTheStatuses() {
        val device = openElectricCar()
        var pager: ViewPager2? = null
        // The pager can still be missing, or hold another adapter, while the screen loads, so both
        // are checked inside the wait.
        assertTrue(waitUntil {
            pager = device.supportFragmentManager.all().filterIsInstance<HorizontalControlFragment>().firstOrNull()
                ?.view?.let { androidx.databinding.DataBindingUtil.getBinding<FragmentControlHorizontalBinding>(it) }?.viewPager
            (pager?.adapter as? DevicePagerAdapter)?.electricPage() != null
        })
        // Passing false jumps straight to the page without a smooth scroll.
        pager!!.setCurrentItem((pager!!.adapter as DevicePagerAdapter).electricPage()!!, false)
        var page: FragmentEmbeddedElectricStatusesBinding? = null
        assertTrue(waitUntil {
            // Only a fragment with a view is kept, because binding() reads requireView().
            page = device.supportFragmentManager.all().firstOrNull { it is EmbeddedElectricStatusesFragment && it.view != null }?.binding()
            // The expected "76%" comes from battery_percents 76 in ELECTRIC.
            page?.batteryValueText?.text?.toString() == "76%"
        })
        // The expected "Limit 90%" comes from max_limit_percent 90 in ELECTRIC.
        assertEquals("Limit 90%", page!!.limitText.text.toString())

        tapCentre(page!!.wrapper)
        assertTrue(waitUntil { device.shown() is ElectricStatusesFragment })
    }

    /** Main-screen settings (settings, personalization, main screen) list the widget by name; hidden, the stand-in keeps it so. */
    @Test
    fun mainScreenSettingsHideTheWidget() {
        val device = openElectricCar()
        device.clickSettingsRow(ItemSettingType.PERSONALIZATION)
        assertTrue(waitUntil { device.shown() is PersonalizationFragment })
        device.shown()!!.binding<FragmentPersonalizationBinding>().mainScreenLayout.performClick()
        assertTrue(waitUntil { device.shown() is MainScreenSettingsFragment })
        val settings = device.shown()!!.binding<FragmentMainScreenSettingsBinding>()
        // The rows exist only once the view model's module list has arrived, so the test waits for
        // a non-empty list before tapping.
        assertTrue(waitUntil { settings.viewModel!!.mainScreenSettings.value?.modules?.isNotEmpty() == true })
        settings.scrollableUiLayout.performClick()
        val title = device.getString(R.string.main_screen_widget_electric_statuses_title)
        var row: AdapterMainScreenWidgetItemBinding? = null
        assertTrue(waitUntil {
            // Only the recycler's attached children are scanned, so the row must be laid out. It
            // is matched by the title taken from string resources.
            row = (0 until settings.recyclerView.childCount).map { settings.recyclerView.getChildAt(it) }
                .mapNotNull { androidx.databinding.DataBindingUtil.getBinding<AdapterMainScreenWidgetItemBinding>(it) }
                .firstOrNull { it.title.text.toString() == title }
            row?.root?.isShown == true
        })
        row!!.root.performClick()
        // performIdentifierAction fires Done as if the menu item were chosen. The server must then
        // report the electric_status module as false.
        settings.toolbar.menu.performIdentifierAction(R.id.done, 0)
        assertTrue(waitUntil { server.modules(deviceId)["electric_status"] == false })
    }

    /** Under an hour left to full charge shows the minutes alone, with nothing before them. */
    @Test
    fun statusesShowMinutesOnlyTimeToFull() {
        // The swap works on Gson's compact JSON text, which has no space after the colon. If the
        // text did not match, the data would keep 95 and the final assertion would fail.
        val device = openElectricCar(JsonParser.parseString(ELECTRIC.toString().replace("\"time_to_full\":95", "\"time_to_full\":45")).asJsonObject)
        var pager: ViewPager2? = null
        assertTrue(waitUntil {
            pager = device.supportFragmentManager.all().filterIsInstance<HorizontalControlFragment>().firstOrNull()
                ?.view?.let { androidx.databinding.DataBindingUtil.getBinding<FragmentControlHorizontalBinding>(it) }?.viewPager
            (pager?.adapter as? DevicePagerAdapter)?.electricPage() != null
        })
        pager!!.setCurrentItem((pager!!.adapter as DevicePagerAdapter).electricPage()!!, false)
        var page: FragmentEmbeddedElectricStatusesBinding? = null
        assertTrue(waitUntil {
            page = device.supportFragmentManager.all().firstOrNull { it is EmbeddedElectricStatusesFragment && it.view != null }?.binding()
            page?.batteryValueText?.text?.toString() == "76%"
        })
        tapCentre(page!!.wrapper)
        assertTrue(waitUntil { device.shown() is ElectricStatusesFragment })
        val statuses = device.shown()!!.binding<FragmentElectricStatusesBinding>()
        assertTrue(waitUntil { statuses.timeToFullValue.text.isNotEmpty() })
        // The expected text is built from the same string resource with 45, so the check does not
        // depend on the resource's wording.
        assertEquals(device.getString(R.string.no_whitespace_minutes, 45), statuses.timeToFullValue.text.toString())
    }

    /**
     * Seeds a fresh user and unit on each call and overwrites deviceId, after storing the server
     * setting.
     */
    private fun openElectricCar(data: com.google.gson.JsonObject = ELECTRIC): DeviceFeatureActivity {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        deviceId = server.addDevice("user@example.org", "EV", data = data)
        return openStubDevice("user@example.org", "Secret12")
    }

    /**
     * Returns the index of the first page whose type is ELECTRIC_STATUS, or null if there is none.
     * For example, page types [other, ELECTRIC_STATUS] give 1.
     */
    private fun DevicePagerAdapter.electricPage(): Int? =
        (0 until itemCount).firstOrNull { getPageType(it) == ItemMainScreenWidgetType.ELECTRIC_STATUS }

    /**
     * Walks depth-first, listing each fragment followed by every fragment of its child manager,
     * however deep.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}

/** The charge of an electric car as the unit reports it. */
private val ELECTRIC = JsonParser.parseString(
    """{"electric_status": {"battery_percents": 76, "charging": true, "soh_percents": 93,
    |"charge_state": {"time_to_full": 95, "current": 16, "max_limit_percent": 90}}}""".trimMargin(),
).asJsonObject
