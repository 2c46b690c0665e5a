/*
 * Drives password restore through the login screens against a StubServer. Each test instance
 * starts its own server and stops it after the test. The first test asks for instructions by phone
 * and waits for the dialog naming that phone. It then builds the restore link from the code the
 * server recorded and runs it through DeeplinkActivity. The one activity that run starts is
 * rebuilt to enter a new password, and later sign-ins show which password still works. The second
 * test checks that an unknown contact gets the contact-not-found dialog.
 */
package ru.bravania.app.feature.auth

import android.content.Intent
import android.net.Uri
import android.widget.TextView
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
import ru.bravania.app.deeplink.DeeplinkActivity
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.databinding.FragmentRestoreBinding
import ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBinding
import ru.bravania.app.feature.auth.restore.RestoreConfirmFragment
import ru.bravania.app.feature.auth.restore.RestoreFragment
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** "Forgot password" on the login screen, finished by the restore link with a new password. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RestoreTest {

    /**
     * JUnit makes one instance per test method, so each test gets a fresh server with no users
     * left over from another test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Null when no dialog has been shown yet or it has no message view, so the waits below simply
     * keep polling until the expected text appears.
     */
    private fun lastDialogMessage() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun restoreLinkSetsNewPassword() {
        // Runs before the application is first fetched: with lazy loading on, that fetch creates
        // the application, so the stored server setting is already there when it starts.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12", phone = "+79001234567")
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so the login fragment and
        // its binding exist before the click.
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).forgetPassword.performClick()
        // Navigation happens on the main looper; waitUntil idles it until the nav host's primary
        // fragment is the restore screen, or gives up after ninety seconds.
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is RestoreFragment })

        with(auth.shownBinding<FragmentRestoreBinding>(R.id.nav_host_auth)) {
            contactView.setText("+79001234567")
            restore.performClick()
        }
        // The message is formatted with the contact that was entered, so a match shows the request
        // went through for that exact phone.
        assertTrue(waitUntil { lastDialogMessage() == app.getString(R.string.restore_instructions, "+79001234567") })

        // The code comes from the server's record for this phone, so the link carries the code
        // this restore request produced.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://id.vendor.example/user/restore/" + server.lastCode("+79001234567")))
        Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()
        // startedActivities() collects intents until half a second passes with no new one;
        // single() fails the test unless the link started exactly one activity.
        val restore = Robolectric.buildActivity(AuthFeatureActivity::class.java, startedActivities().single()).setup().get()
        assertTrue(waitUntil { restore.shownFragment(R.id.nav_host_auth) is RestoreConfirmFragment })
        with(restore.shownBinding<FragmentRestoreConfirmBinding>(R.id.nav_host_auth)) {
            newPasswordView.setText("Newpass34")
            newPasswordRepeatView.setText("Newpass34")
            confirm.performClick()
        }

        assertTrue(DevicesFeatureActivity::class.java.name in startedActivities().map { it.component?.className })
        // The restore signed in once; of the two passwords only the new one opens another session.
        signIn("user@example.org", "Secret12")
        // Each signIn call builds a new login activity and returns only what that attempt started,
        // so the two attempts share no screen state.
        signIn("user@example.org", "Newpass34")
        assertEquals(2, server.userTokens("user@example.org").size)
    }

    @Test
    fun unknownContactIsReported() {
        AppServerSetting.storeBeforeStart(server)
        val app = RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).forgetPassword.performClick()
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is RestoreFragment })

        with(auth.shownBinding<FragmentRestoreBinding>(R.id.nav_host_auth)) {
            // No user on the server has this contact, since none was added in this test.
            contactView.setText("nobody@example.org")
            restore.performClick()
        }

        assertTrue(waitUntil { lastDialogMessage() == app.getString(R.string.contact_not_found) })
    }
}
