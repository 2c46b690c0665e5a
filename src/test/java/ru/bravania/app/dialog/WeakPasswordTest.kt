/*
 * Checks that the weak-password dialog's yes button sends the user to Profile's change-password
 * screen. The test builds the auth activity, shows the dialog and looks up the single dialog
 * fragment. It clicks the yes button, then reads the next intent recorded on the application
 * shadow and checks its target class and its destination extra.
 */
package ru.bravania.app.dialog

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.R
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.profile.ProfileFeatureActivity
import ru.bravania.app.navigation.FeatureDestination

/** The weak-password prompt after sign-in leads to Profile's change-password screen. */
@RunWith(RobolectricTestRunner::class)
class WeakPasswordTest {

    @Test
    fun yesOpensChangePassword() {
        val activity = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        activity.showWeakPasswordDialog()
        // Runs pending main-looper work so the dialog fragment is attached before it is looked up.
        // The single() call below fails if there is no dialog fragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WeakPasswordDialogFragment>().single()

        dialog.requireView().findViewById<View>(R.id.yesBtn)!!.performClick()
        // Lets the work that follows the click run before the started intent is read. If the
        // target class is missing, the assertion fails rather than throwing.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileFeatureActivity::class.java.name, started?.component?.className)
        assertEquals(
            FeatureDestination.Profile.ChangePassword,
            started?.getParcelableExtra<FeatureDestination.Profile>("destination")
        )
    }
}
