/*
 * Two tests each add a user and a car at fixed coordinates with a position radius of 0 on the stub
 * server. Each logs in, enables the map and taps the embedded map to reach the fullscreen map.
 * There it projects the car's LatLng to screen pixels and sends a down/up touch pair to the map
 * view, then waits for the fragment tagged "DeviceLocationDialog" in MapboxFragment's child
 * manager. The first test checks the dialog's texts and layout, and the second copies the
 * coordinates and reads the clipboard. The find helpers search nested child fragment managers,
 * because the map fragments sit several levels deep.
 */
package ru.bravania.app.feature.device.map

import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.SupportMapFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.databinding.FragmentDialogDeviceLocationBinding
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMapBinding
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapFragment
import ru.bravania.app.feature.device.embeddedmap.showMapInMainScreenSettings
import ru.bravania.app.feature.device.fullscreenmap.FullscreenMapFragment
import ru.bravania.app.feature.device.map.mapbox.MapboxFragment
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The car's location dialog: a tap on the car on the fullscreen map opens it once the unit knows its position exactly (radius 0). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceLocationTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test starts its own server
     * here.
     */
    private val server = StubServer.start()

    /**
     * Runs after each test, including failed ones, so every server is stopped.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun tapOnPreciselyPlacedCarOpensLocationDialog() {
        // Each test calls this before openStubDevice.
        AppServerSetting.storeBeforeStart(server)
        // the user's earlier choice of the own map type
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        server.addUser("driver@example.org", "Secret12")
        // The tap point is computed from these same coordinates later, so the two must stay equal.
        val id = server.addDevice("driver@example.org", "My car", lat = 59.9386, lng = 30.3141)
        server.setPositionRadius(id, 0)
        val device = openStubDevice("driver@example.org", "Secret12")
        assertTrue(waitUntil { device.shown() is ControlFragment })
        showMapInMainScreenSettings(device)
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        // find walks all nested fragment managers, and requireView on the next line needs the view
        // to exist.
        assertTrue(waitUntil { device.supportFragmentManager.find<EmbeddedMapFragment>()?.view != null })
        val embedded = DataBindingUtil.getBinding<FragmentEmbeddedMapBinding>(device.supportFragmentManager.find<EmbeddedMapFragment>()!!.requireView())!!
        // Without this wait, getChildAt(0) could return null.
        assertTrue(waitUntil { embedded.wrapper.childCount > 0 })
        embedded.wrapper.getChildAt(0).performClick()
        assertTrue(waitUntil { (device.shown() as? FullscreenMapFragment)?.childFragmentManager?.find<MapboxFragment>() != null })

        val mapbox = device.shown()!!.childFragmentManager.find<MapboxFragment>()!!
        // The map view id here is R.id.mapboxView, while the embedded map uses R.id.map.
        val mapFragment = mapbox.childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment
        var map: MapLibreMap? = null
        mapFragment.getMapAsync { map = it }
        assertTrue(waitUntil { map?.style?.getLayer("car_maker_layer") != null && map!!.cameraPosition.target!!.latitude != 0.0 })
        // Gives pixel coordinates inside the map view, which match the view-local coordinates that
        // dispatchTouchEvent takes.
        val car = map!!.projection.toScreenLocation(LatLng(59.9386, 30.3141))
        tap(mapFragment.requireView(), car.x, car.y)

        assertTrue(waitUntil { mapbox.childFragmentManager.findFragmentByTag("DeviceLocationDialog")?.view != null })
        val dialog = mapbox.childFragmentManager.findFragmentByTag("DeviceLocationDialog")!!.requireView()
        // Collects every TextView's text, depth first.
        val texts = dialog.texts()
        // The list is passed as the message, so a failure shows what the dialog actually holds.
        assertTrue(texts.toString(), texts.containsAll(listOf("Route to the car", "Copy coordinates")))
        // findBinding walks up from copyTitle to the nearest bound view, which is the dialog's
        // content.
        val content = DataBindingUtil.findBinding<FragmentDialogDeviceLocationBinding>(dialog.findViewById(R.id.copyTitle))!!
        assertTrue(content.routeToCar.isShown && content.copyCoordinates.isShown)
        // carName's direct parent is the route-to-car view.
        assertEquals(content.routeToCar, content.carName.parent)
    }

    /** Near the equator the copied coordinates still name the northern hemisphere. */
    @Test
    fun copiedCoordinatesNearEquatorAreNorth() {
        AppServerSetting.storeBeforeStart(server)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        server.addUser("driver@example.org", "Secret12")
        // A latitude of 0.5 rather than 0 keeps the camera wait working, since that wait treats a
        // latitude of 0.0 as "not moved".
        val id = server.addDevice("driver@example.org", "My car", lat = 0.5, lng = 30.3141)
        server.setPositionRadius(id, 0)
        val device = openStubDevice("driver@example.org", "Secret12")
        assertTrue(waitUntil { device.shown() is ControlFragment })
        showMapInMainScreenSettings(device)
        device.findViewById<View>(R.id.controlFragment)!!.performClick()
        assertTrue(waitUntil { device.supportFragmentManager.find<EmbeddedMapFragment>()?.view != null })
        val embedded = DataBindingUtil.getBinding<FragmentEmbeddedMapBinding>(device.supportFragmentManager.find<EmbeddedMapFragment>()!!.requireView())!!
        assertTrue(waitUntil { embedded.wrapper.childCount > 0 })
        embedded.wrapper.getChildAt(0).performClick()
        assertTrue(waitUntil { (device.shown() as? FullscreenMapFragment)?.childFragmentManager?.find<MapboxFragment>() != null })
        val mapbox = device.shown()!!.childFragmentManager.find<MapboxFragment>()!!
        val mapFragment = mapbox.childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment
        var map: MapLibreMap? = null
        mapFragment.getMapAsync { map = it }
        // Here the target latitude is near 0.5, which is above the 0.0 that the wait rejects.
        assertTrue(waitUntil { map?.style?.getLayer("car_maker_layer") != null && map!!.cameraPosition.target!!.latitude != 0.0 })
        val car = map!!.projection.toScreenLocation(LatLng(0.5, 30.3141))
        tap(mapFragment.requireView(), car.x, car.y)
        assertTrue(waitUntil { mapbox.childFragmentManager.findFragmentByTag("DeviceLocationDialog")?.view != null })
        val dialog = mapbox.childFragmentManager.findFragmentByTag("DeviceLocationDialog")!!.requireView()

        DataBindingUtil.findBinding<FragmentDialogDeviceLocationBinding>(dialog.findViewById(R.id.copyTitle))!!.copyCoordinates.performClick()

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // The copy may land after the click returns.
        assertTrue(waitUntil { clipboard.primaryClip != null })
        // 0.5° is 30', giving 00°30'00"N. For the longitude, 0.3141 × 60 = 18.846', then 0.846 ×
        // 60 = 50.76", and the expected string takes the whole part, 50.
        assertEquals("00°30'00\"N 30°18'50\"E", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, with no meta state.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Any leaf that is not a TextView yields an empty list.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList()

    /**
     * The reified type is turned into its Class for the recursive search.
     */
    private inline fun <reified F : Fragment> FragmentManager.find(): F? = find(F::class.java)

    /**
     * Searches depth first in list order, and the first match wins. Returns null if no fragment at
     * any level matches.
     */
    private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }
}
