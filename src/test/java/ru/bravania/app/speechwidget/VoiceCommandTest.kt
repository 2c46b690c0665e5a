package ru.bravania.app.speechwidget

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.sdk.SdkManager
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
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        val device = sdk.userInteractor.value.getDevices().blockingLast().all.first()
        sdk.userInteractor.value.select(device.id).blockingGet()
        val activity = hear(app, "hello")
        var dialog: Any? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it is CommandNotRecognizedDialog }
            Thread.sleep(20)
        }
        assertNotNull(dialog)
    }

    /** A unit whose heater has an SMS code (which makes it a voice command): "switch the heater on" starts the heater. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun spokenCommandRunsOnTheUnit() {
        val server = StubServer.start().also { this.server = it }
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car")
        server.setSmsCode(id, "webasto", "71")
        server.commandDelayMillis = 100
        openStubDevice("driver@example.org", "Secret12")
        val settings = SdkManager.sdkComponent.appSettingsInteractor.value
        settings.setSettings(settings.getSettings().blockingGet().let { it.copy(widget = it.widget.copy(speechConfirmation = false)) }).blockingAwait()

        // the unit's commands are known before the user speaks
        SdkManager.sdkComponent.cmdInteractor.value.getCommands(id).filter { it.commands.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        hear(RuntimeEnvironment.getApplication(), "включи подогрев")

        launch<CmdConfirmationActivity>(startedIntent())
        assertTrue(waitUntil { server.deviceState(id)["webasto"] == true })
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
