/*
 * Runs SplashActivity from the package's launch intent and reports which activity it starts next.
 * A new user must land on AuthFeatureActivity. After enterDemo the user holds a session and must
 * land on DevicesFeatureActivity. launchedFromSplash first checks that the launch intent targets
 * SplashActivity, then pumps the main looper for up to 30 seconds until an activity start appears.
 */
package ru.bravania.app.splash

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.enterDemo

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** The launcher sends a user who never signed in to the sign-in feature. */
    @Test
    fun newUserIsSentToSignIn() {
        assertEquals("ru.bravania.app.feature.auth.AuthFeatureActivity", launchedFromSplash())
    }

    /** A user whose session is held (here the demo's) goes to the device list. */
    @Test
    fun userWithASessionIsSentToTheDevices() {
        enterDemo()
        // Starts queued by enterDemo are cleared, so launchedFromSplash reads only the splash's
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        assertEquals("ru.bravania.app.feature.devices.DevicesFeatureActivity", launchedFromSplash())
    }

    private fun launchedFromSplash(): String? {
        val app = RuntimeEnvironment.getApplication()
        // The launcher entry is resolved through the package manager; !! throws if no launch
        // intent exists.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Only create, start and resume are driven, which is enough for the splash to decide where
        // to go.
        Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().resume()
        val deadline = System.currentTimeMillis() + 30_000
        var next = shadowOf(app).nextStartedActivity
        // Polls every 20 ms; after 30 seconds with no start it returns null, which makes the
        // caller's string comparison fail.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(app).nextStartedActivity
        }
        return next?.component?.className
    }
}
