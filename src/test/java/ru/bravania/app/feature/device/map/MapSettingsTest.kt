/*
 * Drives the device screen from the control tab to the fullscreen map and on to map settings, then
 * checks where each settings choice lands: in the app settings interactor, in the map fragment
 * tagged "mapbox", or in the permission request the activity records. Each test opens the demo
 * device, waits until a fragment shows before navigating, and reaches views through data-binding
 * lookups on a fragment's root view.
 */
package ru.bravania.app.feature.device.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.bravania.app.appComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogCarStopBinding
import ru.bravania.app.feature.device.databinding.FragmentDialogMapTypeBinding
import ru.bravania.app.feature.device.databinding.FragmentMapSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.map.settings.MapSettingsFragment
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubmap.ShadowMapLibreCircleLayer

/** Map settings, opened from the fullscreen map: the car-stop row's dialog saves the threshold in the app settings; the map type the dialog ticks is the one shown. */
@RunWith(RobolectricTestRunner::class)
class MapSettingsTest {

    /**
     * The threshold is read back from appSettingsInteractor rather than from the settings row, so
     * the test checks the stored value and not only what the screen displays.
     */
    @Test
    fun carStopDialogSavesThreshold() {
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        val nav = (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // The second action starts from the fullscreen map, so the two navigate calls must run in
        // this order.
        nav.navigate(R.id.action_controlFragment_to_fullscreenMapFragment)
        nav.navigate(R.id.action_fullscreenMapFragment_to_mapSettingsFragment)
        assertTrue(waitUntil { device.shown() is MapSettingsFragment })
        val settings = device.shown()!!
        // The toolbar title is a CharSequence, so it is turned into a String before the
        // comparison.
        assertEquals("Map settings", DataBindingUtil.getBinding<FragmentMapSettingsBinding>(settings.requireView())!!.toolbar.title.toString())
        DataBindingUtil.getBinding<FragmentMapSettingsBinding>(settings.requireView())!!.carStopLayout.performClick()
        // The dialog lives in the settings fragment's parent manager under this tag. The test
        // waits for its view, not just the fragment, because the binding lookup below needs a root
        // view.
        assertTrue(waitUntil { settings.parentFragmentManager.findFragmentByTag("CarStopDialogFragment")?.view != null })

        val dialog = DataBindingUtil.getBinding<FragmentDialogCarStopBinding>(
            settings.parentFragmentManager.findFragmentByTag("CarStopDialogFragment")!!.requireView()
        )!!
        // The picker value is set directly; 7 is the number expected back as maps.carStopTime.
        dialog.carStopMinutesPicker.value = 7
        dialog.done.performClick()
        // The save can land after the click, so the stored settings are read again until they hold
        // 7.
        assertTrue(waitUntil { device.appComponent.appSettingsInteractor.getSettings().blockingGet().maps.carStopTime == 7 })
    }

    /** A fresh install: the fullscreen map shows the own map, the one the map-type dialog ticks; choosing it there keeps it. */
    @Test
    fun freshInstallShowsTheMapTypeTheDialogTicks() {
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        val nav = (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        nav.navigate(R.id.action_controlFragment_to_fullscreenMapFragment)
        // No maps_type preference is written here, so the fragment tagged "mapbox" inside the
        // fullscreen map is what a fresh install shows.
        assertTrue(waitUntil { device.shown()?.childFragmentManager?.findFragmentByTag("mapbox") != null })

        nav.navigate(R.id.action_fullscreenMapFragment_to_mapSettingsFragment)
        assertTrue(waitUntil { device.shown() is MapSettingsFragment })
        val settings = device.shown()!!
        DataBindingUtil.getBinding<FragmentMapSettingsBinding>(settings.requireView())!!.mapTypeLayout.performClick()
        assertTrue(waitUntil { settings.parentFragmentManager.findFragmentByTag("MapTypeDialogFragment")?.view != null })
        val dialog = DataBindingUtil.getBinding<FragmentDialogMapTypeBinding>(
            settings.parentFragmentManager.findFragmentByTag("MapTypeDialogFragment")!!.requireView()
        )!!
        // The ticked mapbox button and the hidden Google row are checked together as the dialog's
        // fresh-install state.
        assertTrue(waitUntil { dialog.mapboxBtn.isChecked && !dialog.googleLayout.isShown })
        // The already ticked type is chosen again. After navigateUp, the fullscreen map must still
        // hold its "mapbox" fragment.
        dialog.mapboxLayout.performClick()
        nav.navigateUp()
        assertTrue(waitUntil { device.shown()?.childFragmentManager?.findFragmentByTag("mapbox") != null })
    }

    /**
     * The phone location row asks for the location permission; allowed, its switch turns on and the map shows "Find me".
     * The user has allowed notifications before, so the device screen's own prompt is not left open (Android takes one
     * permission request at a time).
     */
    @Test
    @Config(shadows = [ShadowMapLibreCircleLayer::class])
    fun phoneLocationRowAsksForLocationAndShowsFindMe() {
        // commit() writes synchronously, so the activity opened next reads "starline". The map
        // fragment is still looked up by the tag "mapbox".
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("maps_type", "starline").commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.action_controlFragment_to_fullscreenMapFragment)
        // This is a lambda, so each call looks up the view the fullscreen map shows at that
        // moment. That matters again after the back press at the end.
        val map = { device.shown()?.childFragmentManager?.findFragmentByTag("mapbox")?.view?.let { DataBindingUtil.getBinding<FragmentMapboxBinding>(it) } }
        assertTrue(waitUntil { map() != null })
        // Map settings are opened here through the map toolbar's menu action rather than through
        // the nav controller.
        map()!!.toolbar.menu.performIdentifierAction(R.id.action_map_settings, 0)
        assertTrue(waitUntil { device.shown() is MapSettingsFragment })
        val settings = DataBindingUtil.getBinding<FragmentMapSettingsBinding>(device.shown()!!.requireView())!!

        tapCentre(settings.phoneLocationLayout)

        // The test checks that the last request contains fine location, so other permissions asked
        // for alongside it don't fail the test.
        assertTrue(waitUntil { shadowOf(device).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true })
        val request = shadowOf(device).lastRequestedPermission!!
        // The permissions are granted in the shadow application first, and then the result is
        // delivered by hand. The result carries the request's own code and one PERMISSION_GRANTED
        // per requested permission, so the permission state and the callback agree.
        shadowOf(device.application).grantPermissions(*request.requestedPermissions)
        device.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(waitUntil { settings.phoneLocationSwitch.isChecked })
        device.onBackPressedDispatcher.onBackPressed()
        // After going back, the "Find me" button of the map's buttons must show.
        assertTrue(waitUntil { map()?.mapButtons?.findMe?.isShown == true })
    }
}
