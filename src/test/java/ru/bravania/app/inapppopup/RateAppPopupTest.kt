/*
 * Drives the rate-app popup in a Robolectric run. The popup list comes from a newly built in-app
 * popup component, and the demo device screen supplies the fragment manager. The popup's fragment
 * provider is then asked to show itself there. The main looper is idled after each step that posts
 * UI work, before any fragments are read. The cancel click must swap the rate sheet for the
 * decline sheet, whose yes button must start the feedback feature's activity.
 */
package ru.bravania.app.inapppopup

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.appComponent
import ru.bravania.app.feature.FeatureType
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.RateAppAdditionalCredentials
import ru.bravania.app.inapppopup.rate.CanShowRateApp
import ru.bravania.app.inapppopup.rate.DeclineRateDialog
import ru.bravania.app.inapppopup.rate.RateAppDialog

/** The rate-app popup on the device screen opens its sheet; "No" leads on to the decline sheet, whose feedback button opens feedback. */
@RunWith(RobolectricTestRunner::class)
class RateAppPopupTest {

    @Test
    fun ratePopupShowsAndDeclineOffersFeedback() {
        // A new popup component is built from the application's component and only its popup list
        // is used, so the rate popup is found by type rather than by position.
        val popups = RuntimeEnvironment.getApplication().appComponent.inAppPopupComponent().build().inAppPopupManager.popups
        val activity = openDemoDevice(0)
        // The getter builds a new FragmentLaunchSourceDefault on each read, always bound to the
        // demo activity's fragment manager.
        val credentials = object : RateAppAdditionalCredentials {
            override val fragmentLaunchSource: FragmentLaunchSource
                get() = FragmentLaunchSourceDefault(activity.supportFragmentManager)
        }

        // single() throws when the list holds no CanShowRateApp or more than one, so a second such
        // popup would break this line.
        val rate = popups.filterIsInstance<CanShowRateApp>().single()
        (rate.descriptor.viewProvider as FragmentProvided).showIfNecessary(arrayOf(credentials))
        // Fragment transactions run on the main looper; without this idle the fragment list would
        // not yet hold the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RateAppDialog>().single()

        // Cancel plays the sheet's "No" answer; the idle after it lets the dismissal and the
        // decline sheet's transaction run before the list is read.
        sheet.contentBinding.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.none { it is RateAppDialog })
        fragments.filterIsInstance<DeclineRateDialog>().single().contentBinding.yesBtn.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // waitUntil keeps polling the started-activity queue until an intent's component matches
        // the class name carried by FEEDBACK.
        assertTrue(waitUntil { app.nextStartedActivity?.component?.className == FeatureType.FEEDBACK.className })
    }
}
