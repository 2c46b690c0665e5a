package ru.bravania.app.speechwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.After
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
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.widget.awaitWidget
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widget.showOnHomeScreen
import ru.bravania.app.feature.widget.widgetTexts
import ru.bravania.app.speechwidget.databinding.FragmentSupportedCommandsBinding
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.stubhost.ShadowHostAppWidgetManager
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The speech widget placed through its setup (Close tapped) and drawn by the host's update and its later partial ones: it names the selected unit, its info button opens the supported commands. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowHostAppWidgetManager::class])
class SpeechWidgetTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** Without control from the widget, its settings button opens the app's security settings; its info button opens the supported commands. */
    @Test
    fun settingsAndInfoButtonsOpenTheirScreens() {
        val widget = placedOnHomeScreen { it.findViewById<View>(R.id.cmd_settings_control)?.visibility == View.VISIBLE }

        tapCentre(widget.findViewById(R.id.cmd_settings_control))
        assertEquals(AppSettingsFeatureActivity::class.java.name, startedIntent().component?.className)
        tapCentre(widget.findViewById(R.id.info_button))

        assertEquals(ConfigurationInfoActivity::class.java.name, startedIntent().component?.className)
    }

    /** With control from the widget, its microphone opens the voice command. */
    @Test
    fun microphoneOpensTheVoiceCommand() {
        RuntimeEnvironment.getApplication()
        SdkManager.sdkComponent.appSettingsInteractor.value
            .setUnauthorizedControl(UnauthorizedControlSettings(widgetControl = true, shortcutControl = false, notificationControl = false))
            .blockingAwait()
        val widget = placedOnHomeScreen { it.findViewById<View>(R.id.speech_button)?.visibility == View.VISIBLE }

        tapCentre(widget.findViewById(R.id.speech_button))

        assertEquals(SpeechInfoActivity::class.java.name, startedIntent().component?.className)
    }

    @Test
    fun placedWidgetShowsTheSelectedUnitsName() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        server.addDevice("user@example.org", "Garage car")
        openStubDevice("user@example.org", "Secret12")
        // The host opens the widget's configuration and keeps the widget only when it answers RESULT_OK with its id.
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(RuntimeEnvironment.getApplication(), ConfigurationInfoActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9)
        val setup = launch<ConfigurationInfoActivity>(configure)
        val dialog = setup.supportFragmentManager.fragments.filterIsInstance<SupportedCommandsDialog>().single()

        val close = DataBindingUtil.getBinding<FragmentSupportedCommandsBinding>(dialog.requireView())!!.close
        waitUntil { close.isLaidOut && !close.isLayoutRequested }
        // Close lies on the screen, where a finger can reach it.
        val at = IntArray(2).also { close.getLocationOnScreen(it) }
        val screen = close.resources.displayMetrics
        assertTrue("Close at ${at.toList()}, ${close.width}x${close.height}, on a screen of ${screen.widthPixels}x${screen.heightPixels}", at[0] + close.width <= screen.widthPixels && at[1] + close.height <= screen.heightPixels)
        tapCentre(close)

        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(9, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val id = placeWidget(SpeechAppWidget::class.java, 9)

        assertTrue("Garage car" in widgetTexts(id, "Garage car"))
    }

    /** The speech widget placed and drawn as [drawn] asks, shown on a home screen. */
    private fun placedOnHomeScreen(drawn: (View) -> Boolean): View {
        val widget = awaitWidget(placeWidget(SpeechAppWidget::class.java, 9), drawn = drawn)!!
        assertTrue(drawn(widget))
        showOnHomeScreen(widget)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return widget
    }
}
