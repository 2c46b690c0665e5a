package ru.bravania.app.speechwidget

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.bravania.app.BravaNia
import ru.bravania.sdk.SdkManager

/**
 * The widget's microphone in demo mode: the recogniser (Robolectric's stand-in for the platform's
 * speech service) hears a phrase that is no command, and the app says so.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {

    @Test
    fun unknownPhraseIsNotRecognized() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        val sdk = SdkManager.sdkComponent
        sdk.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        val device = sdk.userInteractor.value.getDevices().blockingLast().all.first()
        sdk.userInteractor.value.select(device.id).blockingGet()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.speech", "com.example.speech.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))

        val activity = Robolectric.buildActivity(SpeechInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello")) }
        )

        var dialog: Any? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it is CommandNotRecognizedDialog }
            Thread.sleep(20)
        }
        assertNotNull(dialog)
    }
}
