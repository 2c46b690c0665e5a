package ru.bravania.app.feature.device.map

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.SupportMapFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding
import ru.bravania.app.feature.device.fullscreenmap.FullscreenMapFragment
import ru.bravania.app.feature.device.map.mapbox.MapboxFragment
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil

/**
 * The fullscreen map on the own (MapLibre) map type: the style loads, the car marker layer is added and the camera centres on the demo car;
 * its track button turns it to the track.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenMapTest {

    @Test
    fun ownMapCentresOnCar() {
        val device = openOwnMap()
        assertTrue(waitUntil { (device.shown() as? FullscreenMapFragment)?.childFragmentManager?.findFragmentByTag("mapbox") != null })
        val mapbox = device.shown()!!.childFragmentManager.findFragmentByTag("mapbox") as MapboxFragment
        val mapFragment = mapbox.childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment
        var map: MapLibreMap? = null
        mapFragment.getMapAsync { map = it }

        assertTrue(waitUntil { map?.style?.getLayer("car_maker_layer") != null && map!!.cameraPosition.target!!.latitude != 0.0 })
        assertNotNull(map!!.style!!.getSource("car_maker_source"))
        assertEquals(55.7558, map!!.cameraPosition.target!!.latitude, 1e-3)
        assertEquals(37.6173, map!!.cameraPosition.target!!.longitude, 1e-3)
    }

    /** The fullscreen map's track button reads "Track"; a tap at its centre turns the map to the track, with its period button. */
    @Test
    fun trackButtonShowsTheTrack() {
        val device = openOwnMap()
        var buttons: LayoutFullscreenMapButtonsBinding? = null
        assertTrue(waitUntil {
            buttons = (device.shown() as? FullscreenMapFragment)?.childFragmentManager?.findFragmentByTag("mapbox")?.view
                ?.let { DataBindingUtil.getBinding<FragmentMapboxBinding>(it) }?.mapButtons
            buttons?.trackPickerAnchorView?.isShown == true && buttons?.layers?.isShown == true
        })
        device.skipTour()
        assertEquals("Track", buttons!!.trackPickerAnchorView.contentDescription)

        tapCentre(buttons!!.trackPickerAnchorView)

        assertTrue(waitUntil { buttons!!.period.isShown && !buttons!!.layers.isShown })
    }

    /** Opens the demo car's fullscreen map on the own map type, the user's earlier choice. */
    private fun openOwnMap(): DeviceFeatureActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.action_controlFragment_to_fullscreenMapFragment)
        return device
    }
}
