package ru.bravania.app.inapppopup

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.appComponent
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.RateAppAdditionalCredentials
import ru.bravania.app.inapppopup.rate.CanShowRateApp
import ru.bravania.app.inapppopup.rate.DeclineRateDialog
import ru.bravania.app.inapppopup.rate.RateAppDialog

/** The rate-app popup of the in-app popup list opens its sheet; "No" leads on to the decline sheet. */
@RunWith(RobolectricTestRunner::class)
class RateAppPopupTest {

    @Test
    fun ratePopupShowsAndDeclineOffersFeedback() {
        val popups = RuntimeEnvironment.getApplication().appComponent.inAppPopupComponent().build().inAppPopupManager.popups
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val credentials = object : RateAppAdditionalCredentials {
            override val fragmentLaunchSource: FragmentLaunchSource
                get() = FragmentLaunchSourceDefault(activity.supportFragmentManager)
        }

        val rate = popups.filterIsInstance<CanShowRateApp>().single()
        (rate.descriptor.viewProvider as FragmentProvided).showIfNecessary(arrayOf(credentials))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RateAppDialog>().single()

        sheet.contentBinding.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.any { it is DeclineRateDialog })
        assertTrue(fragments.none { it is RateAppDialog })
    }
}
