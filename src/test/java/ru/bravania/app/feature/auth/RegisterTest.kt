/*
 * Registers a new account on the register screen, then finishes it the way a user would, by
 * opening the confirmation link. The code in the link comes from the StubServer. The deep-link
 * activity turns the link into an auth intent, and the auth activity built from that intent signs
 * the user in. The test ends once the devices activity has started and the server holds exactly
 * one token for the new user.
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
import ru.bravania.app.feature.auth.databinding.FragmentRegisterBinding
import ru.bravania.app.feature.auth.register.RegisterFragment
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Registration by e-mail on the login screen, finished by the link the server mails. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegisterTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun registerThenConfirmLinkSignsIn() {
        AppServerSetting.storeBeforeStart(server)
        val app = RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).register.performClick()
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is RegisterFragment })

        with(auth.shownBinding<FragmentRegisterBinding>(R.id.nav_host_auth)) {
            emailView.setText("new@example.org")
            password.setText("Secret12")
            repeatView.setText("Secret12")
            register.performClick()
        }
        // Waits until the server has issued a code for the address, since the link below needs it.
        assertTrue(waitUntil { server.lastCode("new@example.org") != null })
        // The flow ends with a dialog; its message view is found by the platform id and must show
        // the instruction-sent text.
        assertTrue(waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(R.string.instruction_sent_descr)
        })

        // The link is the confirmation path followed by the last code issued for the address.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://id.vendor.example/user/confirm/" + server.lastCode("new@example.org")))
        Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()
        // The deep-link activity must start exactly one activity, or single() fails; that intent
        // is then replayed into a new auth activity.
        val authIntent = startedActivities().single()
        Robolectric.buildActivity(AuthFeatureActivity::class.java, authIntent).setup()

        assertTrue(DevicesFeatureActivity::class.java.name in startedActivities().map { it.component?.className })
        // Exactly one token shows that the confirmation signed the user in once.
        assertEquals(1, server.userTokens("new@example.org").size)
    }
}
