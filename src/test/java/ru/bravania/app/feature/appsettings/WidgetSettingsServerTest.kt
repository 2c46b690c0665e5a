/*
 * Signs in against a StubServer, then turns silent push on and stores the widget update reason
 * BY_EVENTS while the server still answers. It then stops the server and opens the widget settings
 * screen through the device list's profile button, so that screen loads with no server. The order
 * matters: the writes must finish before the stop, and the stop must come before the screen is
 * opened.
 */
package ru.bravania.app.feature.appsettings

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The widget settings screen against the stand-in server: loading it while offline keeps the silent push setting the server last confirmed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetSettingsServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun offlineLoadKeepsSilentPushOn() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val devices = signInToDevices("driver@example.org", "Secret12")
        val sdk = SdkManager.sdkComponent
        // blockingAwait makes the server-side change finish before the next step.
        sdk.userInteractor.value.setSilentPushSettings(true).blockingAwait()
        val appSettings = sdk.appSettingsInteractor.value
        appSettings.getSettings()
            .flatMapCompletable { appSettings.setSettings(it.copy(widget = it.widget.copy(updateReason = AppSettings.Widget.UpdateReason.BY_EVENTS))) }
            .blockingAwait()
        // Stopped here so the screen's later load gets no answer.
        server.stop()

        devices.findViewById<View>(ru.bravania.app.R.id.profile_button).performClick()
        val settings = launch<AppSettingsFeatureActivity>(startedIntent())
        settings.shownIn(R.id.nav_host_appsettings)!!.binding<FragmentAppSettingsBinding>().widgetLayout.performClick()
        // Without an answer the screen shows "by events" as "manually".
        val manually = settings.getString(R.string.widget_update_manually)
        // Polls because the label is filled in after the load fails.
        assertTrue(waitUntil { settings.findViewById<TextView>(R.id.updateReason)?.text?.toString() == manually })
        // The local silent-push flag must still be true after the failed load.
        assertTrue(sdk.userInteractor.value.isSilentPushEnabledLocal().blockingGet())
    }
}
