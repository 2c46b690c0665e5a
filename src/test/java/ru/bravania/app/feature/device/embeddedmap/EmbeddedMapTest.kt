/*
 * Opens demo device 0 with the stored map type set, turns the map on through the settings screens,
 * then goes back to the control tab and checks the embedded map. The MapLibre map comes from a
 * chain of fragments: the embedded map fragment, its child tagged "mapbox", and that child's
 * SupportMapFragment. The map itself arrives through an async callback, so the test waits until
 * the marker layer is present and the camera has moved before it reads coordinates. The two
 * top-level helpers walk the settings screens, and DeviceLocationTest imports
 * showMapInMainScreenSettings too.
 */
package ru.bravania.app.feature.device.embeddedmap

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.SupportMapFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMapBinding
import ru.bravania.app.feature.device.databinding.FragmentMainScreenSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBinding
import ru.bravania.app.feature.device.fullscreenmap.FullscreenMapFragment
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.settings.DeviceSettingsAdapter
import ru.bravania.app.feature.device.settings.DeviceSettingsFragment
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsFragment
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil

/** The control tab's embedded map on the own (MapLibre) map type, shown with the main-screen "show map" switch, centres on the demo car; a tap opens the fullscreen map. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedMapTest {

    /**
     * The preference is written with commit(), which stores it synchronously, before
     * openDemoDevice runs, so it is already in place when the device screen opens.
     */
    @Test
    fun shownMapCentresOnCarAndOpensFullscreenMap() {
        // the user's earlier choice of the own map type
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        val device = openDemoDevice(0)
        // The helper on the next line starts by clicking the settings tab, so the control tab must
        // be up first.
        assertTrue(waitUntil { device.shown() is ControlFragment })
        // The main-screen settings screen is still shown when this returns, which is why the
        // control tab is clicked again below.
        showMapInMainScreenSettings(device)

        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        // The child tagged "mapbox" only exists once the map is enabled and the control tab is
        // shown.
        assertTrue(waitUntil { device.embeddedMap()?.childFragmentManager?.findFragmentByTag("mapbox") != null })
        val embedded = device.embeddedMap()!!
        val binding = DataBindingUtil.getBinding<FragmentEmbeddedMapBinding>(embedded.requireView())!!
        // While the map is showing, its show-map button is GONE.
        assertEquals(View.GONE, binding.showMapButton.visibility)
        val mapLibre = embedded.childFragmentManager.findFragmentByTag("mapbox")!!
        // The callback may run later than getMapAsync returns, so the map is held in a nullable
        // var and re-checked inside waitUntil.
        var map: MapLibreMap? = null
        (mapLibre.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // A latitude of exactly 0.0 is read as "camera not moved yet". Checking the layer alone
        // could pass before the camera centres.
        assertTrue(waitUntil { map?.style?.getLayer("car_maker_layer") != null && map!!.cameraPosition.target!!.latitude != 0.0 })
        // The tolerance is 1e-3 degrees, so 55.7554 passes and 55.7540 fails.
        assertEquals(55.7558, map!!.cameraPosition.target!!.latitude, 1e-3)
        assertEquals(37.6173, map!!.cameraPosition.target!!.longitude, 1e-3)

        binding.wrapper.getChildAt(0).performClick() // the map's tap layer, the first view of the block
        assertTrue(waitUntil { device.shown() is FullscreenMapFragment })
    }

    /**
     * Starts the recursive search at the activity's support fragment manager.
     */
    private fun DeviceFeatureActivity.embeddedMap(): EmbeddedMapFragment? = supportFragmentManager.findEmbeddedMap()

    /**
     * Searches depth first in list order. A fragment is returned if it is an EmbeddedMapFragment,
     * otherwise its children are searched, and the first hit wins. Returns null when no fragment
     * matches.
     */
    private fun FragmentManager.findEmbeddedMap(): EmbeddedMapFragment? =
        fragments.firstNotNullOfOrNull { it as? EmbeddedMapFragment ?: it.childFragmentManager.findEmbeddedMap() }
}

/** Settings tab → Personalization → Main screen → "show map" → ✓. */
internal fun showMapInMainScreenSettings(device: DeviceFeatureActivity) {
    val settings = openMainScreenSettings(device)
    // The switch's row may not be laid out at once, and clicking it before it is shown would be
    // lost.
    assertTrue(waitUntil { settings.showMapLayout.isShown })
    settings.showMapLayout.performClick()
    assertTrue(waitUntil { settings.showMapSwitch.isChecked })
    // Fires the toolbar's done action as if it were tapped. The hidden done item on the next line
    // is the sign the test waits for.
    settings.toolbar.menu.performIdentifierAction(R.id.done, 0)
    assertTrue(waitUntil { settings.toolbar.menu.findItem(R.id.done).isVisible.not() })
}

/** Settings tab → Personalization → Main screen. */
internal fun openMainScreenSettings(device: DeviceFeatureActivity): FragmentMainScreenSettingsBinding {
    device.findViewById<View>(R.id.settingsFragment)!!.performClick()
    assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
    val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
    assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
    // If no row has the PERSONALIZATION type, this is -1 and the waits below fail.
    val row = (list.adapter as DeviceSettingsAdapter).currentList.indexOfFirst { it.type == ItemSettingType.PERSONALIZATION }
    // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list is
    // scrolled to the row first.
    list.scrollToPosition(row)
    assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    assertTrue(waitUntil { device.shown() is PersonalizationFragment })
    DataBindingUtil.getBinding<FragmentPersonalizationBinding>(device.shown()!!.requireView())!!.mainScreenLayout.performClick()
    assertTrue(waitUntil { device.shown() is MainScreenSettingsFragment })
    // The binding type is inferred from the return type.
    return DataBindingUtil.getBinding(device.shown()!!.requireView())!!
}
