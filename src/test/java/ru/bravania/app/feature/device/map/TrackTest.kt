/*
 * Opens the fullscreen map with the "starline" map type and takes the MapLibreMap from the
 * SupportMapFragment inside the "mapbox" fragment. It then opens the track picker and taps the
 * view labelled "Week". The test checks three things: the picker view model's period, the section
 * layers in the map style, and a positive distance.
 */
package ru.bravania.app.feature.device.map

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.SupportMapFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.fullscreenmap.FullscreenMapFragment
import ru.bravania.app.feature.device.map.mapbox.MapboxFragment
import ru.bravania.app.feature.device.map.model.Time
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil

/** The track of the demo car for the week, chosen by its word: the track picker lists its sections with their distance and the map draws them. */
@RunWith(RobolectricTestRunner::class)
class TrackTest {

    @Test
    fun weekTrackIsDrawnWithItsDistance() {
        // The map type is committed before the activity opens, so the map fragment starts with it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.action_controlFragment_to_fullscreenMapFragment)
        // The safe cast yields null while another fragment shows, so the wait keeps going.
        assertTrue(waitUntil { (device.shown() as? FullscreenMapFragment)?.childFragmentManager?.findFragmentByTag("mapbox") != null })
        val mapbox = device.shown()!!.childFragmentManager.findFragmentByTag("mapbox") as MapboxFragment
        // The map arrives through the getMapAsync callback, so it is kept in a var the later waits
        // read.
        var map: MapLibreMap? = null
        (mapbox.childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment).getMapAsync { map = it }
        // getStyle stays null until the style has loaded. Waiting for "car_maker_layer" means the
        // car marker layer is in place before the picker is used.
        assertTrue(waitUntil { map?.style?.getLayer("car_maker_layer") != null })
        val binding = DataBindingUtil.getBinding<FragmentMapboxBinding>(mapbox.requireView())!!

        binding.mapButtons.trackPickerAnchorView.performClick()
        // findBinding also looks at the parents of track_sections, so it finds the binding of the
        // bound layout that contains it.
        val picker = DataBindingUtil.findBinding<TrackPickerBinding>(mapbox.requireView().findViewById(R.id.track_sections))!!
        // findViewsWithText collects every view whose text contains "Week". single() fails if
        // there is none or more than one.
        val week = ArrayList<View>().also { picker.trackPickerPeriod.root.findViewsWithText(it, "Week", View.FIND_VIEWS_WITH_TEXT) }.single()
        tapCentre(week)

        // The period is read right after the tap, without waiting.
        assertEquals(Time.WEEK, picker.trackViewModel!!.selectedPeriod.value)
        // Drawn sections show up as style layers whose ids start with "section-layer"; at least
        // one is enough.
        assertTrue(waitUntil { map!!.style!!.layers.any { it.id.startsWith("section-layer") } })
        assertTrue(picker.trackPickerScroller.isShown)
        // The distance may use a comma decimal, for example "12,5", which becomes 12.5 and passes
        // as greater than 0.
        assertTrue(picker.trackPickerSection.distance.text.toString().replace(',', '.').toDouble() > 0)
    }
}
