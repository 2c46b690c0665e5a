/*
 * Opens technical support from the login screen's menu and taps the first row of the support list,
 * expecting a tel: intent for the rus_support_phone string. installDialer runs first so the intent
 * resolves.
 */
package ru.bravania.app.feature.auth

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.databinding.FragmentTechnicalSupportBinding
import ru.bravania.app.feature.auth.support.TechnicalSupportFragment

/** The login menu's technical support lists the support phones; a tap dials one. */
@RunWith(RobolectricTestRunner::class)
class TechnicalSupportTest {

    @Test
    fun tapOnCountryDialsItsNumber() {
        val app = RuntimeEnvironment.getApplication()
        installDialer()
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).menuButton.performClick()
        // clickPopupMenuItem finds the list of the topmost window that shows one and clicks the
        // item with this id.
        clickPopupMenuItem(R.id.action_technical_support)
        assertTrue(waitUntil { auth.shownFragment(R.id.nav_host_auth) is TechnicalSupportFragment })

        val list = auth.shownBinding<FragmentTechnicalSupportBinding>(R.id.nav_host_auth).recyclerView
        // Rows get view holders only after a layout pass, so the wait idles until position 0 is
        // bound.
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals("tel:" + app.getString(R.string.rus_support_phone), shadowOf(app).nextStartedActivity?.data?.toString())
    }
}
