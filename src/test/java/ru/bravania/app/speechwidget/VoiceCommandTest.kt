package ru.bravania.app.speechwidget

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.bravania.app.R as AppR
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.appsettings.R as SettingsR
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentWidgetSettingsBinding
import ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R as DeviceR
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.hostedBinding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The widget's microphone: the recogniser (Robolectric's stand-in for the platform's speech
 * service) hears a phrase. In demo mode one that is no command, and the app says so; against the
 * stand-in server a command of the unit, which the unit then carries out.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {

    private var server: StubServer? = null

    @After
    fun stop() { server?.stop() }

    @Test
    fun unknownPhraseIsNotRecognized() {
        openDemoDevice(0)
        val activity = hear(RuntimeEnvironment.getApplication(), "hello")
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is CommandNotRecognizedDialog } })
    }

    /**
     * A unit whose heater has an SMS code (which makes it a voice command), with the spoken
     * commands' confirmation turned off in the app's widget settings: "switch the heater on" starts the heater.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun spokenCommandRunsOnTheUnit() {
        val server = StubServer.start().also { this.server = it }
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car")
        server.setSmsCode(id, "webasto", "71")
        server.commandDelayMillis = 100
        val devices = signInToDevices("driver@example.org", "Secret12")
        val list = devices.deviceList(1)
        turnSpeechConfirmationOff(devices)
        devices.devicesFragment().onItemClick(0, list.currentList[0])
        val device = launch<DeviceFeatureActivity>(startedIntent())
        // the unit's commands are known (its quick buttons show) before the user speaks
        assertTrue(waitUntil { device.findViewById<View>(DeviceR.id.secondFloating)?.contentDescription == "Arm" })

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        hear(RuntimeEnvironment.getApplication(), "включи подогрев")

        launch<CmdConfirmationActivity>(startedIntent())
        assertTrue(waitUntil { server.deviceState(id)["webasto"] == true })
    }

    /** The devices list's profile button, the app settings' widget row, its speech confirmation row. */
    private fun turnSpeechConfirmationOff(devices: DevicesFeatureActivity) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        devices.findViewById<View>(AppR.id.profile_button).performClick()
        val settings = launch<AppSettingsFeatureActivity>(startedIntent())
        hostedBinding<FragmentAppSettingsBinding>(settings, SettingsR.id.nav_host_appsettings).widgetLayout.performClick()
        val widget = hostedBinding<FragmentWidgetSettingsBinding>(settings, SettingsR.id.nav_host_appsettings)
        assertTrue(waitUntil { widget.speechConfirmationSwitch.isChecked })
        widget.speechConfirmationLayout.performClick()
        assertTrue(waitUntil { !widget.speechConfirmationSwitch.isChecked })
        settings.finish()
    }

    /** Opens the widget's microphone screen and lets the recogniser hear [phrase]. */
    private fun hear(app: Application, phrase: String): SpeechInfoActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.speech", "com.example.speech.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))

        val activity = Robolectric.buildActivity(SpeechInfoActivity::class.java).setup().get()
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } // the screen loads the unit's commands
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) }
        )
        return activity
    }
}
