package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.R
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectActivity
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.sdk.widget.domain.model.CmdButtonSetting
import ru.bravania.sdk.widget.domain.model.SyncWithApp
import ru.bravania.sdk.widget.domain.model.WidgetSettings
import ru.bravania.stubhost.ShadowHostAppWidgetManager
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
@Config(shadows = [ShadowHostAppWidgetManager::class])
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

        tapCentre(shown(R.id.update_button))

        assertEquals(1, refreshes())
    }

    /** A unit that reports no car battery, only its own in percent: the default indicators show that battery. */
    @Test
    fun defaultIndicatorsShowTheUnitsOwnBattery() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val common = JsonObject().apply { addProperty("battery", "80"); addProperty("battery_type", "percent"); addProperty("ts", System.currentTimeMillis() / 1000) }
        server.addDevice("user@example.org", "Tracker", data = JsonObject().apply { add("common", common) })
        openStubDevice("user@example.org", "Secret12")

        assertTrue("80%" in widgetTexts(placeWidget(BigWidgetWithControls::class.java, 7), "80%"))
    }

    /** Without control from the widget, its settings button opens the app's security settings, where that control is turned on. */
    @Test
    fun settingsButtonOpensAppSecurity() {
        openDemoDevice(0)
        placedOnHomeScreen { it.findViewById<View>(R.id.cmd_settings_control)?.visibility == View.VISIBLE }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        tapCentre(shown(R.id.cmd_settings_control))

        assertEquals(AppSettingsFeatureActivity::class.java.name, startedIntent().component?.className)
    }

    /** The single-command widget in one cell (110×110 dp): without control from the widget, its settings button opens the app's security settings. */
    @Test
    fun singleCommandWidgetInOneCellOpensAppSecurity() {
        openDemoDevice(0)
        placedOnHomeScreen(SingleCommandWidget::class.java, cellDp = 110) { it.findViewById<View>(R.id.cmd_settings_control)?.visibility == View.VISIBLE }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        tapCentre(shown(R.id.cmd_settings_control))

        assertEquals(AppSettingsFeatureActivity::class.java.name, startedIntent().component?.className)
    }

    /** With control from the widget, its arrows scroll the unit's indicators and its list button opens the unit's commands. */
    @Test
    fun scrollAndCommandListButtonsReachTheirHandlers() {
        openDemoDevice(1)
        val sdk = SdkManager.sdkComponent
        sdk.appSettingsInteractor.value
            .setUnauthorizedControl(UnauthorizedControlSettings(widgetControl = true, shortcutControl = false, notificationControl = false))
            .blockingAwait()
        // As the widget's settings screen saves them: the indicators the app shows, and the command list on its own button.
        val car = sdk.userInteractor.value.getDevices().blockingFirst().selected.first()
        sdk.widgetInteractor.value
            .saveWidgetSettings(7, car, WidgetSettings(CmdButtonSetting.AllCommands, SyncWithApp))
            .blockingAwait()
        placedOnHomeScreen {
            it.findViewById<View>(R.id.all_commands_layout)?.visibility == View.VISIBLE && it.findViewById<View>(R.id.scroll_to_end_button)?.visibility == View.VISIBLE
        }
        assertTrue(shown(R.id.scroll_to_start_button).visibility != View.VISIBLE)

        tapCentre(shown(R.id.scroll_to_end_button))
        assertTrue(waitUntil { shown(R.id.scroll_to_start_button).visibility == View.VISIBLE })
        tapCentre(shown(R.id.scroll_to_start_button))
        assertTrue(waitUntil { shown(R.id.scroll_to_start_button).visibility != View.VISIBLE })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tapCentre(shown(R.id.all_commands_control))

        assertEquals(CommandSelectActivity::class.java.name, startedIntent().component?.className)
    }

    /** Two widgets of one unit (ids 2 and 3): the engine button of the second opens the confirmation of engine start, not of the first's arm. */
    @Test
    fun engineButtonOfOneOfTwoWidgetsSendsEngineStart() {
        openDemoDevice(1)
        val sdk = SdkManager.sdkComponent
        sdk.appSettingsInteractor.value
            .setUnauthorizedControl(UnauthorizedControlSettings(widgetControl = true, shortcutControl = false, notificationControl = false))
            .blockingAwait()
        val car = sdk.userInteractor.value.getDevices().blockingFirst().selected.first()
        for (id in 2..3) sdk.widgetInteractor.value.saveWidgetSettings(id, car, WidgetSettings(CmdButtonSetting.AllCommands, SyncWithApp)).blockingAwait()
        // Drawn with its buttons, and its update done (the refresh button is back).
        val controls = { view: View -> listOf(R.id.cmd_second_layout, R.id.update_button).all { view.findViewById<View>(it)?.visibility == View.VISIBLE } }
        val first = awaitWidget(placeWidget(BigWidgetWithControls::class.java, 2), drawn = controls)!!
        assertTrue(controls(first))
        assertTrue(controls(awaitWidget(placeWidget(BigWidgetWithControls::class.java, 3), drawn = controls)!!))
        showOnHomeScreen(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(3))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        tapCentre(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(3).findViewById(R.id.cmd_first_control))

        assertEquals("ign", startedIntent().getStringExtra("commandKey"))
    }

    /** A widget of [provider] (one with controls) placed and drawn as [drawn] asks, shown on a home screen (in a cell of [cellDp] dp). */
    private fun placedOnHomeScreen(provider: Class<*> = BigWidgetWithControls::class.java, cellDp: Int? = null, drawn: (View) -> Boolean) {
        val widget = awaitWidget(placeWidget(provider, 7), drawn = drawn)!!
        assertTrue(drawn(widget))
        showOnHomeScreen(widget, cellDp, cellDp)
    }

    /** The view [id] of the widget the home screen shows. */
    private fun shown(id: Int): View =
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(7).findViewById(id)
}
