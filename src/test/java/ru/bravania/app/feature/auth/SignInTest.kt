/*
 * Checks sign-in against a StubServer set up per test. The cases are a password, a published
 * service message of an unlisted type, a wrong password, an SMS code for an unconfirmed phone, and
 * a captcha after failed attempts. Each test stores the server setting and adds the user before
 * fetching the application. It then uses the signIn helpers or drives AuthFeatureActivity's login
 * binding directly, waiting on the nav host's shown fragment. Success is judged by the activities
 * the app starts; failure by the latest dialog's text. The @After step clears published config and
 * stops the server.
 */
package ru.bravania.app.feature.auth

import android.content.Intent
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
import ru.bravania.app.feature.auth.captcha.CaptchaFragment
import ru.bravania.app.feature.auth.captcha.CaptchaFragmentArgs
import ru.bravania.app.feature.auth.confirm.ConfirmFragment
import ru.bravania.app.feature.auth.databinding.FragmentCaptchaBinding
import ru.bravania.app.feature.auth.databinding.FragmentConfirmBinding
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.locksettings.LockSettingsFeatureActivity
import ru.bravania.stubremoteconfig.RemoteConfigServer
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Sign-in on the login screen against the stand-in server: password, wrong password, SMS code, captcha. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        // Published config is cleared so a later test does not start with this test's service
        // message.
        RemoteConfigServer.clear()
        server.stop()
    }

    @Test
    fun loginWithPasswordOpensDevices() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        // The value is unused; the call creates the application under lazy loading, after the
        // server and user are in place.
        RuntimeEnvironment.getApplication()

        // signIn returns every intent started until half a second passes without a new one.
        val started = signIn("user@example.org", "Secret12")

        // A first sign-in opens the device list and, over it, the lock settings.
        assertEquals(
            setOf(DevicesFeatureActivity::class.java.name, LockSettingsFeatureActivity::class.java.name),
            started.map { it.component?.className }.toSet(),
        )
    }

    /** A service message of a type this version doesn't know doesn't hold sign-in up. */
    @Test
    fun unknownServiceMessageTypeStillSignsIn() {
        AppServerSetting.storeBeforeStart(server)
        // The type value is one the test treats as unknown; passing means the device list still
        // opens despite it.
        RemoteConfigServer.publish(mapOf("sl2_notification_type" to "3", "sl2_notification_message" to """{"en":"Works on the servers"}"""))
        server.addUser("user@example.org", "Secret12")
        RuntimeEnvironment.getApplication()

        // signInToDeviceList asserts by itself: it keeps collecting started intents until one
        // opens the device list.
        signInToDeviceList("user@example.org", "Secret12")
    }

    @Test
    fun wrongPasswordShowsLoginFailed() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val app = RuntimeEnvironment.getApplication()

        // With no activity started, startedActivities only returns after its ten-second deadline,
        // with an empty list.
        assertEquals(emptyList<Intent>(), signIn("user@example.org", "Wrong12"))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() != null })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.error_wrong_credentials), message.toString())
    }

    /** An account whose phone is not confirmed signs in with the code sent to that phone. */
    @Test
    fun smsCodeConfirmsLogin() {
        AppServerSetting.storeBeforeStart(server)
        // Because the phone is unconfirmed, the login leads to ConfirmFragment instead of starting
        // an activity, which the wait below checks.
        server.addUser("user@example.org", "Secret12", phone = "+79001234567", phoneConfirmed = false)
        RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        with(activity.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth)) {
            username.setText("user@example.org")
            password.setText("Secret12")
            login.performClick()
        }
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_auth) is ConfirmFragment })

        with(activity.shownBinding<FragmentConfirmBinding>(R.id.nav_host_auth)) {
            // The code is read from what the server recorded as sent to this phone, so it is the
            // one the app's request produced.
            codeEdit.setText(server.lastCode("+79001234567"))
            tapCentre(confirm)
        }

        assertTrue(DevicesFeatureActivity::class.java.name in startedActivities().map { it.component?.className })
    }

    @Test
    fun captchaAfterRepeatedFailures() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        val login = activity.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth)
        login.username.setText("user@example.org")
        // Three wrong passwords and then the right one; forEachIndexed gives attempt 0 to 3.
        listOf("Wrong1", "Wrong2", "Wrong3", "Secret12").forEachIndexed { attempt, password ->
            login.password.setText(password)
            login.login.performClick()
            // Waits until the server has logged more login requests than the attempt index
            // (attempt 2 needs at least three), and until the shown fragment has no child tagged
            // "LoginFragment". The wait's result is not asserted here.
            waitUntil {
                server.requests().count { "user/login" in it } > attempt &&
                    activity.shownFragment(R.id.nav_host_auth).childFragmentManager.findFragmentByTag("LoginFragment") == null
            }
        }
        // After the fourth attempt the shown screen must be the captcha, even though the last
        // password was right.
        val captcha = activity.shownFragment(R.id.nav_host_auth)
        assertTrue(captcha is CaptchaFragment)

        with(activity.shownBinding<FragmentCaptchaBinding>(R.id.nav_host_auth)) {
            // The sid comes from the captcha fragment's navigation arguments, and the server
            // returns the code it holds for that sid.
            captchaCode.setText(server.captchaCode(CaptchaFragmentArgs.fromBundle(captcha.requireArguments()).sid))
            confirmCaptcha.performClick()
        }

        assertTrue(DevicesFeatureActivity::class.java.name in startedActivities().map { it.component?.className })
    }
}
