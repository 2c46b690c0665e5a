/*
 * Drives the geofence screens of one device against a StubServer that holds one zone.
 * openGeofences resets the map shadows, seeds the user, the device and the zone, and signs in
 * through the device list. It then starts DeviceFeatureActivity from the next started activity and
 * navigates from settings to GeofencesFragment with the device's id. That id is kept in deviceId
 * for the server checks. The tests step through the editor, the colour palette and the delete
 * dialog, read each screen through binding(), and then compare the server's stored geofences.
 */
package ru.bravania.app.feature.device.settings.geofences

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterColorItemBinding
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceBinding
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceColorBinding
import ru.bravania.app.feature.device.databinding.FragmentGeofencesBinding
import ru.bravania.app.feature.device.settings.DeviceSettingsFragment
import ru.bravania.app.feature.device.settings.DeviceSettingsFragmentDirections
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorFragment
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceFragment
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.tapRow
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.stubmap.ShadowMapLibre
import ru.bravania.stubmap.ShadowMapLibreConnectivityReceiver

/** A unit's geofences on the stand-in server: the list, a new zone drawn on the map (its name, radius and steps tapped) and saved with the colour tapped in the palette, a zone removed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GeofencesTest {

    /**
     * Each test instance gets its own server, which stop() shuts down.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun newGeofenceIsSavedAndListed() {
        val device = openGeofences()
        val list = binding<FragmentGeofencesBinding>(device)
        // The one item is the zone seeded in openGeofences.
        assertTrue(waitUntil { list.recyclerView.adapter?.itemCount == 1 })

        assertEquals("Geofences", list.toolbar.title.toString())

        tapCentre(list.createGeofence)
        assertTrue(waitUntil { device.shown() is EditGeofenceFragment })
        val edit = binding<FragmentEditGeofenceBinding>(device)
        tapCentre(edit.titleEdit)
        edit.titleEdit.setText("Work")
        // The middle of the radius bar: about half of its 10 km.
        assertTrue(waitUntil { tapCentre(edit.radiusSeekBar); edit.radiusSeekBar.progress > 1 })
        // The expected radius is the progress times 100. For example, progress 50 gives 5000,
        // which the saved zone must match.
        val radius = edit.radiusSeekBar.progress * 100
        // Tapped again while the colours have not opened, as a user does when a tap goes unanswered.
        assertTrue(waitUntil {
            if (device.shown() !is EditGeofenceColorFragment) tapCentre(edit.nextButton)
            device.shown() is EditGeofenceColorFragment
        })
        val color = binding<FragmentEditGeofenceColorBinding>(device)
        // Waits until the third colour's view is laid out, so tapCentre has a measured view to aim
        // at.
        assertTrue(waitUntil { color.colorsRecyclerView.findViewHolderForAdapterPosition(2)?.itemView?.isLaidOut == true })
        tapCentre(color.colorsRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView)
        // third re-reads the holder at position 2 on each call rather than keeping one binding.
        val third = { DataBindingUtil.getBinding<AdapterColorItemBinding>(color.colorsRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView)!! }
        assertTrue(waitUntil { third().selectedIcon.isShown })
        tapCentre(color.saveButton)

        // Back in the list, both the seeded zone and Work must be present.
        assertTrue(waitUntil { device.shown() is GeofencesFragment && binding<FragmentGeofencesBinding>(device).recyclerView.adapter?.itemCount == 2 })
        // single fails if the server holds no zone or more than one zone named Work.
        val saved = server.geofences.geofences(deviceId).single { it.name == "Work" }
        val colors = device.resources.getIntArray(R.array.geofence_colors)
        // The palette colour keeps its low 24 bits and is formatted as # plus six upper-case hex
        // digits. For example, 0xFF3366CC becomes #3366CC.
        assertEquals(String.format("#%06X", colors[2] and 0xFFFFFF), saved.color)
        assertEquals(radius, saved.radius)
    }

    @Test
    fun geofenceIsDeletedFromItsEditor() {
        val device = openGeofences()
        val list = binding<FragmentGeofencesBinding>(device)
        // Position 0 is the seeded Home zone.
        assertTrue(waitUntil { list.recyclerView.findViewHolderForAdapterPosition(0) != null })
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is EditGeofenceFragment })
        // Removal goes through the toolbar menu item and then asks for confirmation in a dialog.
        binding<FragmentEditGeofenceBinding>(device).toolbar.menu.performIdentifierAction(R.id.removeItem, 0)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // After deletion, both the list and the server must hold no zones.
        assertTrue(waitUntil { device.shown() is GeofencesFragment && binding<FragmentGeofencesBinding>(device).recyclerView.adapter?.itemCount == 0 })
        assertTrue(server.geofences.geofences(deviceId).isEmpty())
    }

    /**
     * Set by openGeofences, which each test calls before the server checks that read it.
     */
    private var deviceId = 0L

    /** Signs in as the owner of a unit with one zone ("Home") and opens the unit's geofences from its settings. */
    private fun openGeofences(): DeviceFeatureActivity {
        // Both map shadows are reset before any map screen opens.
        ShadowMapLibre.reset()
        ShadowMapLibreConnectivityReceiver.reset()
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        deviceId = server.addDevice("driver@example.org", "My car")
        // Geofences are enabled for the device before its zone is added.
        server.geofences.enable(deviceId)
        server.geofences.add(deviceId, "Home", 59.94, 30.31, 300, "#FF0000")
        val intent = signInToDeviceList("driver@example.org", "Secret12")
        val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
        val host = devices.supportFragmentManager.findFragmentById(ru.bravania.app.feature.devices.R.id.nav_host_devices) as NavHostFragment
        // The device list is the nav host's primary navigation fragment, and its adapter is read
        // through the binding of its view.
        val list = host.childFragmentManager.primaryNavigationFragment as DevicesFragment
        val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(list.requireView())!!.recyclerView.adapter as DevicesAdapter
        assertTrue(waitUntil { adapter.itemCount > 0 })
        // Tapping row 0 starts DeviceFeatureActivity, and nextActivity collects that intent.
        list.tapRow(0)
        val device = Robolectric.buildActivity(DeviceFeatureActivity::class.java, nextActivity()).setup().get()
        assertTrue(waitUntil { device.shown() != null })
        device.skipTour()
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        // Once settings shows, the geofences screen is reached through the nav controller's
        // generated direction with deviceId, not by tapping a settings row.
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        (device.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(DeviceSettingsFragmentDirections.actionSettingsFragmentToGeofencesFragment(deviceId))
        assertTrue(waitUntil { device.shown() is GeofencesFragment })
        return device
    }

    /**
     * The caller chooses the binding type, so the cast is unchecked. The !! fails when the shown
     * fragment has no binding.
     */
    private fun <T : androidx.databinding.ViewDataBinding> binding(device: DeviceFeatureActivity): T =
        DataBindingUtil.getBinding(device.shown()!!.requireView())!!

    private fun nextActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Polls the shadow application for the next started activity and keeps the first non-null
        // one through also. The !! below fails if none arrived before the wait ended.
        waitUntil { app.nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
}
