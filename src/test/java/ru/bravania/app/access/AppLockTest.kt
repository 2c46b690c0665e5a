/*
 * Drives the app lock through the security interactor and the PIN dialog's keypad buttons. It
 * waits for results by idling the main looper in a polling loop. lockWithPin saves the PIN 1234
 * and locks the app, then returns the dialog that appears; type presses keypad buttons by view id.
 * Each test then checks a different outcome: the right PIN unlocks, repeated wrong PINs bring a
 * lockout notice, or a confirmed logout resets the launch counter.
 */
package ru.bravania.app.access

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.R
import ru.bravania.app.access.pin.EnterPinDialogFragment
import ru.bravania.app.appComponent
import ru.bravania.app.databinding.FragmentDialogAccessPinBinding
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.sdk.security.domain.model.LockInputPin
import ru.bravania.sdk.security.domain.model.SecurityInputLockable
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

/** With a PIN set, locking the app covers the running screen with the PIN screen: the PIN opens it, wrong ones lock it out, logout there starts the launch count anew. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private val security = RuntimeEnvironment.getApplication().appComponent.securityInteractor
    private val activity = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()

    /**
     * Polls for up to 90 s, idling the main looper between checks so work posted to it can run. On
     * timeout it returns without failing, so callers assert the condition again afterwards.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 90_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null until the lock has added the PIN dialog to the activity.
     */
    private fun pinScreen() = activity.supportFragmentManager.fragments.filterIsInstance<EnterPinDialogFragment>().firstOrNull()

    /** Sets the PIN 1234 and runs what the session timer runs once the app has stayed away past the timeout. */
    private fun lockWithPin(): EnterPinDialogFragment {
        security.save(SecurityInputLockable(LockInputPin("1234"), useFingerprint = false)).blockingAwait()
        security.lock().blockingAwait()
        idleUntil { pinScreen() != null }
        return pinScreen()!!
    }

    /**
     * Clicks the given views in order; !! fails the test if an id is not in the dialog's layout.
     */
    private fun EnterPinDialogFragment.type(vararg keys: Int) =
        keys.forEach { requireView().findViewById<View>(it)!!.performClick() }

    @Test
    fun pinScreenShownWhenLockedAndClosedByThePin() {
        // The four keys spell the PIN saved in lockWithPin, so this entry must unlock.
        lockWithPin().type(R.id.keyBtn1, R.id.keyBtn2, R.id.keyBtn3, R.id.keyBtn4)

        // The test waits for both the unlocked state and the dialog's removal, because either one
        // can come first.
        idleUntil { security.state.blockingFirst() is SecurityStateUnlocked && pinScreen() == null }
        assertTrue(security.state.blockingFirst() is SecurityStateUnlocked)
        assertNull(pinScreen())
    }

    @Test
    fun threeWrongPinsShowTheLockoutNotice() {
        val screen = lockWithPin()
        repeat(3) {
            screen.type(R.id.keyBtn9, R.id.keyBtn9, R.id.keyBtn9, R.id.keyBtn9)
            // Ten idle-and-sleep rounds after each wrong entry give the dialog time to handle it
            // before the next four keys arrive.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        }

        // The notice is a child fragment of the PIN dialog, not of the activity.
        idleUntil { screen.childFragmentManager.fragments.any { it is TooManyAttemptsDialog } }
        val notice = screen.childFragmentManager.fragments.filterIsInstance<TooManyAttemptsDialog>().single()
        val message = notice.requireDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Any positive wait in seconds or minutes passes, for example "Try again in 30 s", since
        // the exact time is not fixed.
        assertTrue(message, Regex("Try again in [1-9]\\d* (s|min)").containsMatchIn(message))
    }

    @Test
    fun logoutOnThePinScreenResetsTheLaunchCounter() {
        val devices = enterDemo()
        val counter = devices.appComponent.appLaunchCounter
        // A launch is recorded first, so the zero checked at the end follows the logout.
        counter.appLaunch()
        security.save(SecurityInputLockable(LockInputPin("1234"), useFingerprint = false)).blockingAwait()
        security.lock().blockingAwait()
        // The lock covers the screen that is running, so the PIN dialog is looked for on this
        // activity and not on the activity field.
        idleUntil { devices.supportFragmentManager.fragments.any { it is EnterPinDialogFragment } }
        val screen = devices.supportFragmentManager.fragments.filterIsInstance<EnterPinDialogFragment>().first()

        val logout = DataBindingUtil.getBinding<FragmentDialogAccessPinBinding>(screen.requireView())!!.logoutBtn
        assertEquals(devices.getString(R.string.logout), logout.text.toString())
        logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The reset happens after the confirmation is handled, so the test polls before asserting.
        idleUntil { counter.getCount() == 0 }
        assertEquals(0, counter.getCount())
    }
}
