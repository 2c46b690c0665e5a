package ru.bravania.app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.splash.SplashActivity

/** Links the deeplink activity parses open their screens (the user is logged out on a fresh start). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {

    private fun open(link: String): Pair<DeeplinkActivity, Intent?> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return activity to it }
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        return activity to null
    }

    @Test
    fun confirmLinkOpensAuthConfirm() {
        val (activity, started) = open("https://id.vendor.example/user/confirm/ABC")

        assertEquals(AuthFeatureActivity::class.java.name, started?.component?.className)
        assertEquals(
            FeatureDestination.Auth.Confirm("ABC"),
            started?.getParcelableExtra<FeatureDestination.Auth>("destination")
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linkNeedingLoginOpensTheAppInstead() {
        val (_, started) = open("https://mbi.vendor.example/feedback")

        assertEquals(SplashActivity::class.java.name, started?.component?.className)
    }
}
