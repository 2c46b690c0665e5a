/*
 * Gets the popup list from the app's in-app popup component and checks its single app-update
 * popup. Its availability check answers false, and showing its view adds an UpdateAvailableDialog,
 * titled with the update string, to a plain activity. Both calls receive the same credentials,
 * which point at that activity's fragment manager. The main looper is idled after each call so the
 * answer and the fragment transaction have arrived before they are checked.
 */
package ru.bravania.app.inapppopup

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.R
import ru.bravania.app.appComponent
import ru.bravania.app.inapppopup.appupdate.CanShowAppUpdate
import ru.bravania.app.inapppopup.appupdate.UpdateAvailableDialog
import ru.bravania.app.inapppopup.model.AppUpdateAdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.FragmentProvided

/** The app-update popup of the popup list: the store offers nothing, and its sheet opens when asked. */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePopupTest {

    @Test
    fun updatePopupIsNotOfferedWithoutAnUpdateAndItsSheetOpens() {
        val popups = RuntimeEnvironment.getApplication().appComponent.inAppPopupComponent().build().inAppPopupManager.popups
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val credentials = object : AppUpdateAdditionalCredentials {
            // Builds a new launch source on every read, always on the activity's
            // supportFragmentManager.
            override val fragmentLaunchSource: FragmentLaunchSource
                get() = FragmentLaunchSourceDefault(activity.supportFragmentManager)
        }
        // single() fails if the list holds no CanShowAppUpdate or more than one.
        val update = popups.filterIsInstance<CanShowAppUpdate>().single()

        // Stays null until the callback runs, so offered!! fails if the check never answers.
        var offered: Boolean? = null
        update.descriptor.availabilityManager.check(arrayOf(credentials)) { offered = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(offered!!)

        (update.descriptor.viewProvider as FragmentProvided).showIfNecessary(arrayOf(credentials))
        shadowOf(Looper.getMainLooper()).idle()
        // Fails unless exactly one update dialog was added.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<UpdateAvailableDialog>().single()
        // If the view has no title TextView, the safe calls give null and the comparison fails.
        assertEquals(activity.getString(R.string.app_update_available), sheet.requireView().findViewById<android.widget.TextView>(R.id.title)?.text?.toString())
    }
}
