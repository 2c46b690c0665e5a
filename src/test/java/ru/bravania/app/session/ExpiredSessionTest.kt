/*
 * Checks that a session saved as one-time ends in a logout once the app locks. After a login
 * against the stub server and the devices screen's setup, the started-activity queue is drained so
 * that only starts caused by the lock remain. Saving SecurityInputOneTimeSession and locking are
 * each awaited. The main looper is then pumped for up to 90 seconds until an activity start
 * appears. Auth state must be Unauthenticated and that start must target AuthFeatureActivity.
 */
package ru.bravania.app.session

import android.os.Looper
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
import ru.bravania.app.appComponent
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.security.domain.model.SecurityInputOneTimeSession
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A session chosen to last only while the app is open ends in a logout once the app locks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExpiredSessionTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun oneTimeSessionLogsOutOnLock() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        val app = RuntimeEnvironment.getApplication()
        val auth = app.appComponent.authInteractor
        val security = app.appComponent.securityInteractor
        auth.login("user@example.org", "Secret12").blockingAwait()
        Robolectric.buildActivity(DevicesFeatureActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The loop body is empty: each nextStartedActivity call removes one entry, so this empties
        // the queue of starts made by the devices screen.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The save is awaited before locking, so the lock already sees the one-time session
        // choice.
        security.save(SecurityInputOneTimeSession).blockingAwait()
        security.lock().blockingAwait()

        // The loop idles the main looper every 20 ms and stops at the first started activity or
        // after 90 seconds; on timeout started stays null and the final assertEquals fails.
        val deadline = System.currentTimeMillis() + 90_000
        var started: String? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity?.component?.className
            Thread.sleep(20)
        }
        // This is checked only after the wait, so the logout has had time to finish.
        assertTrue(auth.state.blockingFirst() is Unauthenticated)
        assertEquals(AuthFeatureActivity::class.java.name, started)
    }
}
