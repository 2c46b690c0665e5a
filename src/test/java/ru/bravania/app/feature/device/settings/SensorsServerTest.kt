/*
 * Drives the sensors settings screen end to end against a StubServer. A user and a device with the
 * shock_cfg function are registered, the app signs in through openStubDevice, and the settings row
 * opens SensorsFragment. The test waits for the tilt seek bar to take the loaded value, then
 * changes it and saves through the toolbar's done action. Finally it reads the stored value back
 * from the server's unit settings JSON.
 */
package ru.bravania.app.feature.device.settings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.databinding.FragmentSensorsBinding
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.sensors.SensorsFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A unit's shock sensors against the stand-in server: the screen, under its title, shows the unit's values, and a saved one is the server's. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SensorsServerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun savedTiltSensitivityIsStoredOnTheServer() {
        // Runs ahead of the sign-in, so the app points at this server before it starts.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        val deviceId = server.addDevice("owner@example.org", "My car", functions = listOf("shock_cfg"))
        val device = openStubDevice("owner@example.org", "Secret12")
        device.clickSettingsRow(ItemSettingType.SENSORS)
        assertTrue(waitUntil { device.shown() is SensorsFragment })
        val screen = device.shown()!!.binding<FragmentSensorsBinding>()
        // The seek bar fills asynchronously, so the test polls until it reads 7, the value
        // expected for this fresh device.
        assertTrue(waitUntil { screen.tiltSensorSeekBar.progress == 7 })
        assertEquals(device.getString(R.string.sensor_title), screen.toolbar.title)

        screen.tiltSensorSeekBar.progress = 3
        // The test waits for the done item to become visible after the change before invoking it.
        assertTrue(waitUntil { screen.toolbar.menu.findItem(ru.bravania.app.R.id.action_done).isVisible })
        screen.toolbar.menu.performIdentifierAction(ru.bravania.app.R.id.action_done, 0)

        // Leaving SensorsFragment marks the save as finished, and only then is the JSON read under
        // shock_sens.tilt_sens.
        assertTrue(waitUntil { device.shown() !is SensorsFragment })
        assertEquals(3, server.unitSettings.settings(deviceId).getAsJsonObject("shock_sens").get("tilt_sens").asInt)
    }
}
