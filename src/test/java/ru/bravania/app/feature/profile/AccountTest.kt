/*
 * Drives the profile feature's account screen end to end under Robolectric, against a stub server
 * that each test instance starts and that stop shuts down after each test. Every signed-in test
 * follows the same order: store the server setting, seed a user, sign in, then build
 * ProfileFeatureActivity on the profile root and read the binding shown in the profile nav host.
 * The two editing tests share two helpers. editProfile opens the edit form, and save finds and
 * taps the toolbar's save control. Screens fill in asynchronously, so assertions poll through
 * waitUntil rather than reading values once.
 */
package ru.bravania.app.feature.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.profile.account.editprofile.EditProfileFragment
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentEditProfileBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The account screen shows the signed-in (or demo) user's login, and logging out returns to the login screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun showsProfileAndLogsOut() {
        // This runs before signIn and before the activity is built, the order every signed-in test
        // here keeps.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12", firstName = "Ann")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile)
        // The login arrives asynchronously, so the field is polled until it holds the seeded
        // login.
        assertTrue(waitUntil { binding.userLogin.text.toString() == "user@example.org" })

        // Logout first asks for confirmation, and the latest dialog's positive button confirms it.
        binding.logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Logout is checked on both sides: the last started activity is the auth screen, and the
        // server holds no tokens for the user.
        assertEquals(AuthFeatureActivity::class.java.name, startedActivities().lastOrNull()?.component?.className)
        assertEquals(emptyList<String>(), server.userTokens("user@example.org"))
    }

    @Test
    fun editFormKeepsTheNameItSaves() {
        val (activity, form) = editProfile()
        // The form is prefilled from the names seeded in editProfile, and both fields are awaited
        // before the unchanged values are saved.
        assertTrue(waitUntil { form.nameEdit.text.toString() == "Ann" && form.surnameEdit.text.toString() == "Lee" })
        assertEquals(activity.getString(R.string.edit_profile), form.toolbar.title?.toString())
        save(form)

        // Once the form is gone, the account binding is read again, because the earlier binding
        // belongs to the form.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_profile) !is EditProfileFragment })
        val shown = activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile)
        // The account joins first and last name with a space, so "Ann" and "Lee" show as "Ann
        // Lee".
        assertTrue(waitUntil { shown.userName.text.toString() == "Ann Lee" })
    }

    /** The server refuses an empty first name: the form shows the app's error and the account keeps its name. */
    @Test
    fun emptyNameIsRefused() {
        val (activity, form) = editProfile()
        assertTrue(waitUntil { form.nameEdit.text.toString() == "Ann" })
        // Only the first name is cleared, and the surname stays "Lee".
        form.nameEdit.setText("")
        save(form)

        // The refusal shows up as a toast carrying the app's invalid-input text.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.invalid_input_error) })
        // Going back to the account and still seeing "Ann Lee" shows the refused save changed
        // nothing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_profile) !is EditProfileFragment })
        assertTrue(waitUntil { activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).userName.text.toString() == "Ann Lee" })
    }

    /** Signs in as Ann Lee and opens the account's edit form from its toolbar. */
    private fun editProfile(): Pair<ProfileFeatureActivity, FragmentEditProfileBinding> {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12", firstName = "Ann", lastName = "Lee")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        val account = activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile)
        assertTrue(waitUntil { account.userName.text.toString() == "Ann Lee" })

        // The edit action lives in the account toolbar's menu, and performIdentifierAction
        // triggers it with no flags.
        account.toolbar.menu.performIdentifierAction(R.id.action_edit, 0)
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_profile) is EditProfileFragment })
        // The second binding's type is inferred as FragmentEditProfileBinding from the return
        // type.
        return activity to activity.shownBinding(R.id.nav_host_profile)
    }

    /** The done action shows its word on the toolbar; the user taps "Save". */
    private fun save(form: FragmentEditProfileBinding) {
        var save: View? = null
        // Each poll rescans the toolbar's touchable views for a TextView reading exactly "Save".
        // The assignment inside the lambda carries the match out of waitUntil.
        assertTrue(waitUntil { save = form.toolbar.touchables.firstOrNull { (it as? TextView)?.text == "Save" }; save != null })
        // This is not null here because assertTrue passed only once save had been set.
        save!!.performClick()
    }

    @Test
    fun demoProfileShowsTheDemoUser() {
        // Demo mode takes the place of the server setting, seeding and sign-in, so no user is
        // added for this test.
        enterDemo()
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile)
        // With no user seeded, the login shown comes from demo mode.
        assertTrue(waitUntil { binding.userLogin.text.toString() == "demo@vendor.example" })
        assertEquals(activity.getString(R.string.profile), binding.toolbar.title?.toString())
    }
}
