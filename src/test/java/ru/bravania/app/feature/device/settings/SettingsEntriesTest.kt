/*
 * Exercises rows of a device's settings list, either after signing in against a StubServer or on
 * the demo device. tapRow builds DeviceFeatureActivity from the last intent recorded for it,
 * switches to the settings tab and clicks the row of a given ItemSettingType. openSedan continues
 * from Personalization into the vehicle catalogue and clicks the only subgroup of its first group.
 * Each test reads the resulting screen through its data binding and polls with waitUntil, because
 * these screens fill their lists asynchronously.
 */
package ru.bravania.app.feature.device.settings

import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.databinding.FragmentCatalogBinding
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBinding
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.vehicles.CatalogViewHolder
import ru.bravania.app.feature.device.vehicles.CharacteristicsViewHolder
import ru.bravania.app.feature.device.vehicles.VehicleCatalogFragment
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceinfo.signInAndPickUnit
import ru.bravania.app.feature.sharing.SharingFeatureActivity
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBinding
import ru.bravania.stubserver.StubServer

/**
 * The Access row of a car's settings (device screen, settings tab) opens the sharing hub; Personalization → Vehicle lists the
 * stand-in's vehicle catalogue, whose vehicle is chosen and then offered for download, as its pictures are not there, and the
 * demo's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsEntriesTest {

    /**
     * JUnit creates a new test instance per method, so each test gets a fresh server.
     */
    private val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun accessRowOpensSharingHub() {
        // tapRow relies on the DeviceFeatureActivity intent recorded during this step.
        signInAndPickUnit(server)
        tapRow(ItemSettingType.SHARING)
        // Robolectric records started activities without launching them. The test therefore builds
        // the hub itself from the last intent that names SharingFeatureActivity, and intents for
        // other screens are skipped.
        val intent = startedActivities().last { it.component?.className == SharingFeatureActivity::class.java.name }
        val sharing = Robolectric.buildActivity(SharingFeatureActivity::class.java, intent).setup().get()
        val hub = sharing.shownBinding<FragmentAccessControlBinding>(ru.bravania.app.feature.sharing.R.id.nav_host_sharing)
        // The wait ends only when inProgress reads false. A null or true value keeps it polling.
        assertTrue(waitUntil { hub.viewModel!!.inProgress.value == false })
        assertTrue(hub.usersLayout.isShown && hub.usersTitle.text.isNotEmpty())
    }

    @Test
    fun vehicleIsChosenFromTheCatalogue() {
        // One vehicle with two colours, which is why the characteristics list below must reach two
        // items.
        server.vehicles.addVehicle("Cars", "Sedan", listOf("White", "Black"))
        signInAndPickUnit(server)
        val device = tapRow(ItemSettingType.PERSONALIZATION)
        val catalog = device.openSedan()
        assertTrue(waitUntil { catalog.characteristicsLayout.characteristicsRecyclerView.adapter!!.itemCount == 2 })
        // Before any vehicle is chosen, the manual download control is expected to be hidden.
        assertTrue(!catalog.characteristicsLayout.manualDownload.isShown)
        catalog.characteristicsLayout.selectVehicle.performClick()
        // Choosing the vehicle returns to the control tab. The second pass through Personalization
        // below then expects the download control for the chosen vehicle.
        assertTrue(waitUntil { device.shown() is ControlFragment })

        device.clickSettingsRow(ItemSettingType.PERSONALIZATION)
        val again = device.openSedan()
        assertTrue(waitUntil { again.characteristicsLayout.manualDownload.isShown })
    }

    /** A tap on a colour of the vehicle marks it chosen: its mark shows under it. */
    @Test
    fun chosenColourIsMarked() {
        server.vehicles.addVehicle("Cars", "Sedan", listOf("White", "Black"))
        signInAndPickUnit(server)
        val device = tapRow(ItemSettingType.PERSONALIZATION)
        val colours = device.openSedan().characteristicsLayout.characteristicsRecyclerView
        device.skipTour()
        assertTrue(waitUntil { colours.findViewHolderForAdapterPosition(1) != null })
        // Position 1 is the second of the two colours added above.
        tapCentre(colours.findViewHolderForAdapterPosition(1)!!.itemView)
        // The mark must be shown and also measured with a positive height, so a visible view that
        // is not laid out yet does not count.
        assertTrue(waitUntil { (colours.findViewHolderForAdapterPosition(1) as? CharacteristicsViewHolder)?.binding?.select?.let { it.isShown && it.height > 0 } == true })
    }

    @Test
    fun demoCatalogueListsItsVehicle() {
        val device = openDemoDevice(1)
        device.clickSettingsRow(ItemSettingType.PERSONALIZATION)
        val catalog = device.openSedan()
        // The demo device's catalogue is expected to list exactly one vehicle.
        assertTrue(waitUntil { catalog.characteristicsLayout.characteristicsRecyclerView.adapter!!.itemCount == 1 })
    }

    /** Personalization → Vehicle → the "Sedan" subgroup of the "Cars" group, once the catalogue lists it. */
    private fun DeviceFeatureActivity.openSedan(): FragmentCatalogBinding {
        assertTrue(waitUntil { shown() is PersonalizationFragment })
        val personalization = shown()!!.binding<FragmentPersonalizationBinding>()
        assertTrue(waitUntil { personalization.carConfigLayout.isShown })
        personalization.carConfigLayout.performClick()
        assertTrue(waitUntil { shown() is VehicleCatalogFragment })
        val catalog = shown()!!.binding<FragmentCatalogBinding>()
        var group: CatalogViewHolder? = null
        // The lambda reassigns group on every poll. After the wait it holds the holder at position
        // 0, and its sublist has exactly one child. The wait keeps going while the holder is
        // missing, is not a CatalogViewHolder, or its sublist is still empty.
        assertTrue(waitUntil { group = catalog.groupLayout.groupsRecyclerView.findViewHolderForAdapterPosition(0) as? CatalogViewHolder; group?.binding?.sublist?.childCount == 1 })
        // Confirms position 0 is the Cars group before clicking its single sublist child.
        assertTrue(group!!.binding.title.text == "Cars")
        group!!.binding.sublist.getChildAt(0).performClick()
        // Returns the catalogue binding; callers read its characteristicsLayout after the subgroup
        // click.
        return catalog
    }

    /** Opens the device screen the device list started, goes to its settings tab and taps the row of [type]. */
    private fun tapRow(type: ItemSettingType): DeviceFeatureActivity {
        // Uses the last intent recorded for DeviceFeatureActivity, so earlier launches are
        // ignored. last throws if no such intent was started.
        val intent = startedActivities().last { it.component?.className == DeviceFeatureActivity::class.java.name }
        val device = Robolectric.buildActivity(DeviceFeatureActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { device.shown() != null })
        // R.id.settingsFragment is the settings tab's view in the activity.
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val adapter = list.adapter as DeviceSettingsAdapter
        // The adapter's list arrives asynchronously, so the test waits for a row of the requested
        // type before taking its index.
        assertTrue(waitUntil { adapter.currentList.any { it.type == type } })
        val row = adapter.currentList.indexOfFirst { it.type == type }
        // A RecyclerView binds holders only near the visible range, so the test scrolls to the row
        // before asking for its holder.
        list.scrollToPosition(row)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return device
    }
}
