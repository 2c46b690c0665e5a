/*
 * Checks under Robolectric that the add-device wizard starts on its intro destination. It then
 * checks that choosing "Add new device" and pressing Forward moves the nav host's controller to
 * the type destination. Destinations are read from the navController, not from visible views, and
 * idle() runs after setup and after the clicks so fragment transactions and navigation have
 * finished before each assertion.
 */
package ru.bravania.app.feature.wizard

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizardComponentIntent

/** The add-device wizard opens on its intro step; "Add new device" and Forward lead to the device-type step. */
@RunWith(RobolectricTestRunner::class)
class WizardStartTest {

    @Test
    fun addNewDeviceLeadsToTheTypeStep() {
        val activity = Robolectric.buildActivity(WizardFeatureActivity::class.java, wizardComponentIntent(RuntimeEnvironment.getApplication())).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_wizard) as NavHostFragment
        idle()
        assertEquals(R.id.introFragment, host.navController.currentDestination?.id)

        // The nav host's primary navigation fragment is the intro step currently shown.
        val intro = host.childFragmentManager.primaryNavigationFragment!!
        DataBindingUtil.getBinding<FragmentWizIntroBinding>(intro.requireView())!!.addNewDeviceView.performClick()
        DataBindingUtil.getBinding<ActivityWizardBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            .wizFwdBtn.performClick()
        idle()
        assertEquals(R.id.typeFragment, host.navController.currentDestination?.id)
    }

    /**
     * Ten rounds, each giving 50 ms of main-looper time and 20 ms of real sleep. That lets both
     * delayed main-thread tasks and work from other threads finish, about 500 ms of looper time in
     * all.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
}
