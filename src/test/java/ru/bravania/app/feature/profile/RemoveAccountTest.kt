/*
 * Two Robolectric tests of account removal from the account screen, against a per-test stub server
 * with one signed-in user. Each test opens the removal screen and waits until its view model
 * reports both the e-mail condition and the device condition as true. It then taps remove,
 * confirms, and waits for a success dialog whose message embeds the login. The first test closes
 * that dialog and checks the app is back on the auth activity and the old credentials no longer
 * sign in. The second drives the activity through background and foreground before closing the
 * dialog.
 */
package ru.bravania.app.feature.profile

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentRemoveAccountBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** An account without devices and with a confirmed e-mail is removed from the account screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemoveAccountTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun removesAccountAndReturnsToLogin() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val app = RuntimeEnvironment.getApplication()
        val intent = profileComponentIntent(app, FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).removeAccountLayout.performClick()
        val binding = activity.shownBinding<FragmentRemoveAccountBinding>(R.id.nav_host_profile)
        // The view model loads both conditions asynchronously, and remove is tapped only after
        // both read true.
        assertTrue(waitUntil { binding.viewModel?.isEmailCondition?.value == true && binding.viewModel?.isDeviceCondition?.value == true })

        assertEquals(app.getString(R.string.remove_account_title), binding.toolbar.title?.toString())
        // Removal asks for confirmation, and the latest dialog's positive button confirms it.
        binding.remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil {
            // The success text is read from the dialog's android.R.id.message view and compared
            // with the string formatted with the login.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(R.string.remove_account_success_msg, "user@example.org")
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // Closing the dialog ends on the auth screen as the last started activity.
        assertEquals(AuthFeatureActivity::class.java.name, startedActivities().lastOrNull()?.component?.className)
        // An empty signIn result shows the removed account can no longer sign in.
        assertEquals(emptyList<Any>(), signIn("user@example.org", "Secret12"))
    }

    /** The app goes to the background while the removal's success message shows: back in it, the message is still up and its Close signs the removed account out. */
    @Test
    fun successMessageOutlastsBackground() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept, unlike in the first test, so the activity's lifecycle can be
        // driven later.
        val controller = Robolectric.buildActivity(ProfileFeatureActivity::class.java, profileComponentIntent(app, FeatureDestination.Profile.Root)).setup()
        controller.get().shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).removeAccountLayout.performClick()
        val binding = controller.get().shownBinding<FragmentRemoveAccountBinding>(R.id.nav_host_profile)
        assertTrue(waitUntil { binding.viewModel?.isEmailCondition?.value == true && binding.viewModel?.isDeviceCondition?.value == true })
        binding.remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val success = app.getString(R.string.remove_account_success_msg, "user@example.org")
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == success })

        // Calling pause, stop, start and resume in that order takes the app to the background and
        // back without recreating the activity.
        controller.pause().stop().start().resume()

        // The latest dialog after the cycle must still be showing, and its negative button then
        // leads to the auth screen as before.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(AuthFeatureActivity::class.java.name, startedActivities().lastOrNull()?.component?.className)
    }
}
