/*
 * Checks the demo OTP screen. After enterDemo, the OTP activity is built from otpComponentIntent
 * with false as its flag, and its title is checked. Pressing Generate must fill in the code and
 * start a countdown. A second press while the countdown runs must raise a dialog carrying the
 * already-sent message.
 */
package ru.bravania.app.feature.otp

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.appsettings.databinding.FragmentOtpBinding
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.otpComponentIntent
import ru.bravania.app.feature.appsettings.R

/** In the demo, the OTP screen generates a one-time password and shows it; a second request during the countdown is told the code is already sent. */
@RunWith(RobolectricTestRunner::class)
class OtpGenerateTest {

    @Test
    fun generateShowsPassword() {
        enterDemo()
        val intent = otpComponentIntent(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(OTPFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentOtpBinding>(R.id.nav_host_otp)

        assertEquals(activity.getString(R.string.one_time_password), binding.toolbar.title?.toString())
        binding.generateOtp.performClick()

        assertTrue(waitUntil { !binding.otp.text.isNullOrEmpty() })
        // The timer must hold minutes and two-digit seconds, such as "4:59"; on failure, the
        // current timer text is the assertion message.
        assertTrue(binding.otpTimer.text.toString(), waitUntil { Regex("\\d+:\\d\\d").containsMatchIn(binding.otpTimer.text) })

        binding.generateOtp.performClick()
        // The second click is not waited on, so the dialog must already exist; the !! fails the
        // test if it has no standard message view.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.otp_already_sent_error), message.toString())
    }
}
