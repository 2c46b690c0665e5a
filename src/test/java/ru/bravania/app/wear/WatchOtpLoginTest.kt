/*
 * Drives the OTP login from the phone side. The test gives the watch object the waiting capability
 * and opens the request link, then reads the one message sent to the watch and answers it. It
 * checks that the sent bytes equal the password the screen shows and that the reply ends in a
 * success toast.
 */
package ru.bravania.app.wear

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.bravania.app.R
import ru.bravania.app.feature.appsettings.databinding.FragmentOtpBinding
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.otp.OTPFeatureActivity
import ru.bravania.stubwear.ShadowWearable
import ru.bravania.stubwear.StandInWatch

/**
 * Wear OS OTP login: the watch, waiting for a code, opens the phone's request-OTP link; the OTP
 * screen generates a password and sends it to the watch, and the watch's confirmation shows the
 * login success (demo, watch stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class])
class WatchOtpLoginTest {

    /**
     * StandInWatch keeps its capabilities and received messages across tests, so they are cleared
     * after each one.
     */
    @After
    fun resetWatch() = StandInWatch.reset()

    @Test
    fun watchAsksForCodeAndGetsTheGeneratedOtp() {
        enterDemo()
        val app = RuntimeEnvironment.getApplication()
        // Added before the activity is built, so it is in place for the whole OTP flow.
        StandInWatch.capabilities += app.getString(R.string.watch_waiting_otp_capability)
        val link = Uri.Builder().scheme(app.getString(R.string.starline_scheme))
            .authority(app.getString(R.string.request_otp_host)).build()

        val request = Intent(Intent.ACTION_VIEW, link)
        // Resolving through the package manager checks that the manifest routes this scheme and
        // host to OTPFeatureActivity.
        assertEquals(OTPFeatureActivity::class.java.name, app.packageManager.resolveActivity(request, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(OTPFeatureActivity::class.java, request).setup().get()
        val binding = activity.shownBinding<FragmentOtpBinding>(ru.bravania.app.feature.appsettings.R.id.nav_host_otp)

        assertTrue(waitUntil { StandInWatch.received.isNotEmpty() })
        // single() also asserts that exactly one message reached the watch.
        val (path, data) = StandInWatch.received.single()
        assertEquals(app.getString(R.string.send_otp_code_path), path)
        // Kotlin's String(ByteArray) decodes UTF-8, so the payload must be the OTP text exactly as
        // displayed.
        assertEquals(binding.otp.text.toString(), String(data))

        // Sent again on each poll until sendToPhone returns a positive number.
        assertTrue(waitUntil { StandInWatch.sendToPhone(app.getString(R.string.login_successful_path)) > 0 })
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.watch_login_success) })
    }
}
