package ru.bravania.app.feature.auth

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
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

        val started = signIn("user@example.org", "Secret12")

        // A first sign-in opens the device list and, over it, the lock settings.
        assertEquals(
            setOf(DevicesFeatureActivity::class.java.name, LockSettingsFeatureActivity::class.java.name),
            started.map { it.component?.className }.toSet(),
        )
    }
}
