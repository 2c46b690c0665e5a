package ru.bravania.app.feature.auth

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.locksettings.LockSettingsFeatureActivity
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Sign-in on the login screen against the stand-in server leads to the device list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun loginWithPasswordOpensDevices() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<FragmentLoginBinding>(currentFragment(activity).requireView())!!

        binding.username.setText("user@example.org")
        binding.password.setText("Secret12")
        binding.login.performClick()

        // A first sign-in opens the device list and, over it, the lock settings.
        assertEquals(
            setOf(DevicesFeatureActivity::class.java.name, LockSettingsFeatureActivity::class.java.name),
            startedActivities().map { it.component?.className }.toSet(),
        )
    }

    private fun currentFragment(activity: AuthFeatureActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_auth) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}

/** Runs the main looper until the app starts activities (ten seconds at most); returns them in order. */
internal fun startedActivities(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val started = mutableListOf<Intent>()
    val deadline = System.currentTimeMillis() + 10_000
    var quietUntil = Long.MAX_VALUE
    while (System.currentTimeMillis() < minOf(deadline, quietUntil)) {
        shadowOf(Looper.getMainLooper()).idle()
        app.nextStartedActivity?.let {
            started += it
            quietUntil = System.currentTimeMillis() + 500
        } ?: Thread.sleep(20)
    }
    return started
}
