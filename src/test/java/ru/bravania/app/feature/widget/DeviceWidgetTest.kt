package ru.bravania.app.feature.widget

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.R
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.stubmap.ShadowMapLibre
import ru.bravania.stubmap.ShadowMapLibreConnectivityReceiver
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The device widget on the home screen: the host's update goes through AppWidgetKit and the widget
 * manager to WidgetRenderWorker, which draws it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceWidgetTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** MapLibre's statics can be set again, with an earlier test's application, by that test's map work after its reset. */
    @Before
    fun dropMapLibreStatics() {
        ShadowMapLibre.reset()
        ShadowMapLibreConnectivityReceiver.reset()
    }

    @Test
    fun placedWidgetAsksToLogIn() {
        val reason = RuntimeEnvironment.getApplication().getString(R.string.unautheficated_widget_reason)
        val id = placeWidget(BigWidgetWithControls::class.java, 7)

        assertTrue(reason in widgetTexts(id, reason))
    }

    /** The widget's refresh button, tapped on the home screen, sends the widget's refresh to the app (its pending intent reaches the update receiver). */
    @Test
    fun updateButtonRefreshesTheWidget() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        server.addDevice("user@example.org", "Garage car")
        openStubDevice("user@example.org", "Secret12")
        val id = placeWidget(BigWidgetWithControls::class.java, 7)
        val widget = awaitWidget(id) { it.findViewById<TextView>(R.id.device_name)?.text?.toString() == "Garage car" && it.findViewById<View>(R.id.update_button)?.visibility == View.VISIBLE }!!
        showOnHomeScreen(widget)
        val app = RuntimeEnvironment.getApplication()
        fun refreshes() = shadowOf(app).broadcastIntents.count { it.action == WidgetUpdateBroadcastReceiver.ACTION_ON_UPDATE_FROM_USER }
        assertEquals(0, refreshes())

        tapCentre(widget.findViewById(R.id.update_button))

        assertEquals(1, refreshes())
    }
}
