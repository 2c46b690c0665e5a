/*
 * Checks the SMS fallback after a failed command. It signs in to a StubServer user whose only
 * device is offline and gives that device's heater command an SMS code. It then holds the Heater
 * quick button until the failure dialog's view exists. A messaging activity that accepts smsto
 * VIEW intents is registered before the dialog's SMS button is pressed. The intent that follows
 * must carry the smsto scheme and the code as sms_body.
 */
package ru.bravania.app.feature.device

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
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
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.databinding.FragmentDialogCmdFailedBinding
import ru.bravania.app.dialog.CmdFailedDialogFragment
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A command of the control tab that fails on an offline unit offers its SMS code: the failure dialog's button opens the SMS app with it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CmdFailedSmsTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun failedCommandOffersItsSmsCode() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val id = server.addDevice("driver@example.org", "My car", online = false)
        // This code is what the final assertion expects in the intent's sms_body extra.
        server.setSmsCode(id, "webasto", "71")
        server.commandDelayMillis = 100
        val activity = openStubDevice("driver@example.org", "Secret12")
        var heater: View? = null
        // The heater can sit on any of the three floating buttons; the one whose content
        // description is "Heater" is taken once it is shown.
        assertTrue(waitUntil { heater = activity.controlButtons()?.run { listOf(firstFloating, secondFloating, thirdFloating) }?.firstOrNull { it.contentDescription == "Heater" }; heater?.isShown == true })

        // The finger stays down until the failure dialog's view exists, and is lifted only after
        // that.
        heater!!.touch(MotionEvent.ACTION_DOWN) // the unit is offline: the command fails
        var failed: CmdFailedDialogFragment? = null
        assertTrue(waitUntil { failed = activity.supportFragmentManager.fragments.filterIsInstance<CmdFailedDialogFragment>().firstOrNull(); failed?.view != null })
        heater!!.touch(MotionEvent.ACTION_UP)
        val dialog = DataBindingUtil.getBinding<FragmentDialogCmdFailedBinding>(failed!!.requireView())!!
        // The button is visible because the server holds an SMS code for this command.
        assertEquals(View.VISIBLE, dialog.sendSmsButton.visibility)

        val messages = ComponentName("com.example.sms", "com.example.sms.Compose") // a messaging app on the phone
        // Activities started earlier are dropped before the click, so the intent read afterwards
        // comes from the SMS button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(messages)
            addIntentFilterForActivity(messages, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        }
        dialog.sendSmsButton.performClick()
        val sms: Intent = startedIntent()
        // Comparing one pair reports the scheme and the body together when the assertion fails.
        assertEquals("smsto" to "71", sms.data?.scheme to sms.getStringExtra("sms_body"))
    }
}
