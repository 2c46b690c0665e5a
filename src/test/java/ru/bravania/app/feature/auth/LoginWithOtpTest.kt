/*
 * Signs a registered user in through the one-time-password screen reached from the login menu. The
 * test asks the StubServer for a fresh code for that user, types it and taps login. It passes once
 * the devices feature activity is among the started activities.
 */
package ru.bravania.app.feature.auth

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.databinding.FragmentLoginWithOtpBinding
import ru.bravania.app.feature.auth.login.LoginWithOtpFragment
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Login with a one-time password from the login screen's menu. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginWithOtpTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun oneTimePasswordSignsIn() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        // Called only for its effect: under the lazy application setting, it creates the
        // application before the activity is built.
        RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).menuButton.performClick()
        clickPopupMenuItem(R.id.action_login_with_otp)
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is LoginWithOtpFragment })

        with(auth.shownBinding<FragmentLoginWithOtpBinding>(R.id.nav_host_auth)) {
            // The code is requested from the server after the user was added, right before it is
            // typed.
            otpView.setText(server.newOtp("user@example.org"))
            loginWithOtp.performClick()
        }

        // Searches all started activities rather than only the next one, since other activities
        // can start along the way.
        assertTrue(DevicesFeatureActivity::class.java.name in startedActivities().map { it.component?.className })
    }
}
