package ru.bravania.app.feature.cmdconfirmation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.cmdconfirmation.databinding.DialogCmdConfirmationFragmentBinding
import ru.bravania.app.feature.cmdconfirmation.model.SOURCE_NOTIFICATION
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

/** A command deep link opens the confirmation: with notification control allowed it asks to confirm, else it shows the denied dialog. */
@RunWith(RobolectricTestRunner::class)
class CmdConfirmationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun allowedNotificationCommandAsksToConfirmAndCloses() {
        val deviceId = demoDevice()
        // The setting is written and awaited before the activity is built, so the screen reads
        // notification control as on.
        SdkManager.sdkComponent.appSettingsInteractor.value
            .setUnauthorizedControl(UnauthorizedControlSettings(false, false, notificationControl = true)).blockingAwait()
        val screen = Robolectric.buildActivity(CmdConfirmationActivity::class.java, deepLink("deviceId=$deviceId&key=arm&name=Arm")!!).setup().get()
        idle()
        // The dialog is looked up by its simple class name as tag first; otherwise the single
        // CmdConfirmationDialog among the fragments is taken.
        val dialog = screen.supportFragmentManager.findFragmentByTag(CmdConfirmationDialog::class.java.simpleName)
            ?: screen.supportFragmentManager.fragments.single { it is CmdConfirmationDialog }
        DataBindingUtil.getBinding<DialogCmdConfirmationFragmentBinding>(dialog.requireView())!!.done.performClick()
        idle()
        assertTrue(screen.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast()) // no error, "not supported" or "already running"
    }

    @Test
    fun notificationCommandWithoutUnauthorizedControlShowsDenied() {
        val deviceId = demoDevice()
        val screen = Robolectric.buildActivity(CmdConfirmationActivity::class.java, deepLink("deviceId=$deviceId&key=arm&name=Arm")!!).setup().get()
        idle()
        assertTrue(screen.supportFragmentManager.fragments.single() is ControlsDeniedDialog)
    }

    @Test
    fun deepLinkWithoutKeyStartsNothing() {
        // Without key, the handler still finishes (asserted inside deepLink) but starts no
        // activity.
        assertNull(deepLink("deviceId=1&name=Arm"))
    }

    /** Runs the deep-link activity on a URI with [query]; returns the intent it starts. */
    private fun deepLink(query: String): Intent? {
        val handler = Robolectric.buildActivity(
            DeeplinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://cmd?$query")),
        ).setup().get()
        assertTrue(handler.isFinishing)
        // nextStartedActivity removes and returns the oldest started intent, or null. The checks
        // run only when an intent is there.
        return shadowOf(app).nextStartedActivity?.also {
            assertEquals(CmdConfirmationActivity::class.java.name, it.component?.className)
            assertEquals(SOURCE_NOTIFICATION, it.action)
        }
    }

    private fun demoDevice(): Long {
        (app as BravaNia).appComponent.demoManager.setDemoEnabled(true)
        // blockingAwait holds the test thread until the login completes, so the device list below
        // is read after sign-in.
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        // blockingLast waits for the device stream to finish and takes its last emission; single
        // fails unless exactly one device has that name.
        return SdkManager.sdkComponent.userInteractor.value.getDevices().blockingLast().all.single { it.name == "My car" }.id
    }

    /**
     * Unlike waitUntil there is no condition: the looper is idled ten times, 20 ms apart, to let
     * background results post back.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
