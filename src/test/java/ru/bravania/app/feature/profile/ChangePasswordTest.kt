/*
 * Two Robolectric tests of the change-password screen reached from the account screen. Each runs
 * against a per-test stub server seeded with one user who signs in before the activity is built.
 * The first test fills the three password fields and submits. It then uses the server's token list
 * and two fresh sign-ins to show the old password stops working and the new one works. The second
 * test taps the toolbar's navigation button at its centre and waits for the account screen.
 */
package ru.bravania.app.feature.profile

import android.widget.ImageButton
import androidx.databinding.ViewDataBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentChangePasswordBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Changing the password on the account screen ends the session; the next sign-in takes only the new password. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangePasswordTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun changedPasswordLogsOutAndReplacesTheOldOne() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).changePasswordLayout.performClick()

        val binding = activity.shownBinding<FragmentChangePasswordBinding>(R.id.nav_host_profile)
        assertEquals(activity.getString(R.string.change_password), binding.toolbar.title?.toString())
        // The old password is the seeded one, and the new password is typed identically in both
        // the new and repeat fields.
        binding.oldPasswordEdit.setText("Secret12")
        binding.newPasswordEdit.setText("Newpass34")
        binding.repeatPasswordEdit.setText("Newpass34")
        binding.changePassword.performClick()

        // Submission is asynchronous; an empty token list shows the server ended the user's
        // sessions.
        assertTrue(waitUntil { server.userTokens("user@example.org").isEmpty() })
        // An empty result from signIn is taken as a refused sign-in and a non-empty one as
        // success, so the old password must now fail.
        assertEquals(emptyList<Any>(), signIn("user@example.org", "Secret12"))
        assertTrue(signIn("user@example.org", "Newpass34").isNotEmpty())
    }

    /** The toolbar's back arrow, tapped, takes the user back to the account screen. */
    @Test
    fun backArrowReturnsToAccount() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        tapCentre(activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).changePasswordLayout)

        val toolbar = activity.shownBinding<FragmentChangePasswordBinding>(R.id.nav_host_profile).toolbar
        // The navigation arrow is the toolbar's only ImageButton child, and single fails the test
        // if there are none or several.
        tapCentre((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single())

        // The binding is read as a plain ViewDataBinding, so the poll works on any shown screen
        // and passes once the account's is up.
        assertTrue(waitUntil { activity.shownBinding<ViewDataBinding>(R.id.nav_host_profile) is FragmentAccountBinding })
    }
}
