package ru.bravania.app.feature.emergencywidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The emergency widget's setup lists the SMS commands that the selected unit's command library on the stand-in server names. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmergencyWidgetServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun smsCommandsOfTheUnitAreListed() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car")
        server.setSmsCode(id, "valet", "51", "50")
        server.setSmsCode(id, "poke", "31")
        openStubDevice("driver@example.org", "Secret12")

        val intent = Intent(RuntimeEnvironment.getApplication(), WidgetConfigurationActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8)
        val setup = launch<WidgetConfigurationActivity>(intent)
        val list = setup.findViewById<ListView>(R.id.list)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
        assertTrue(waitUntil { list.childCount > 0 })
        // the unit's service mode, by its two SMS codes, and anti-hijack off, by its library's; the horn's code is no emergency command
        assertEquals(listOf("Service mode off", "Service mode on", "Anti-hijack off"), rows())
    }
}
