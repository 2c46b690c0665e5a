/*
 * Opens the server configuration screen from the login menu and checks that it shows the
 * StubServer's address. It then checks that a malformed app id gets a field error and a numeric
 * one is accepted. Accepting stores the id in the server_config preferences, starts the splash
 * activity and exits the process. For that reason the last click runs under ExitTrap, which turns
 * the exit into a SecurityException that runCatching catches.
 */
package ru.bravania.app.feature.auth

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.config.ConfigureServerFragment
import ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBinding
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.splash.SplashActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The login menu's server setting (debug builds) shows the app's server setting and stores a new one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigureServerTest {

    private val server = StubServer.start()

    /** The screen ends the process after it stores a setting; the test keeps it alive. */
    private class ExitTrap : SecurityManager() {
        // System.exit consults checkExit, so throwing here stops the exit and puts the status in
        // the message.
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
        // Allows every other permission check, so installing the manager blocks only exits.
        override fun checkPermission(perm: java.security.Permission) = Unit
    }

    @After
    fun stop() {
        // Also cleared in @After, so a failed test does not leave exits blocked for later tests.
        System.setSecurityManager(null)
        server.stop()
    }

    @Test
    fun newSettingIsStoredAndTheAppRestarts() {
        AppServerSetting.storeBeforeStart(server)
        val app = RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).menuButton.performClick()
        clickPopupMenuItem(R.id.action_configure_server_manually)
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is ConfigureServerFragment })
        val binding = auth.shownBinding<FragmentConfigureServerBinding>(R.id.nav_host_auth)
        assertEquals(server.slidUrl, binding.slidAddress.text.toString())

        // "12a" is not a number, so apply must set the field error and neither store nor exit.
        binding.appId.setText("12a")
        binding.applyButton.performClick()
        assertEquals("Недопустимый формат App ID", binding.appIdInput.error?.toString())

        binding.appId.setText("7")
        // The manager is installed only around the click and removed before the assertions.
        System.setSecurityManager(ExitTrap())
        val exit = runCatching { binding.applyButton.performClick() }.exceptionOrNull()
        System.setSecurityManager(null)

        // Status 0 in the message shows that the screen ended the process normally.
        assertEquals("exit 0", exit?.message)
        // The default of 0L means a missing key fails this check.
        assertEquals(7L, app.getSharedPreferences("server_config", Context.MODE_PRIVATE).getLong("app_id", 0L))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
