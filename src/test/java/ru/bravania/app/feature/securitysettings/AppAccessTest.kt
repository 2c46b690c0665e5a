/*
 * Enters the demo, opens the security settings at Root and taps the screen-lock row after waiting
 * for its switch to be enabled, then expects the lock type screen. The access screen's binding is
 * taken before the tap and read again afterwards for its toolbar title. That title is compared
 * together with the lock type screen's title, looked up from the same nav host.
 */
package ru.bravania.app.feature.securitysettings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.appsettings.databinding.FragmentAppAccessBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentLockTypeBinding
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.securitySettingsComponentIntent
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.securitysettings.access.LockTypeFragment
import ru.bravania.app.navigation.FeatureDestination

/** Turning the screen lock on while none is set leads to the choice of lock type. */
@RunWith(RobolectricTestRunner::class)
class AppAccessTest {

    @Test
    fun screenLockOpensLockType() {
        // The demo is entered before the activity is built.
        enterDemo()
        val intent = securitySettingsComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Security.Root)
        val activity = Robolectric.buildActivity(SecuritySettingsFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentAppAccessBinding>(R.id.nav_host_securitysettings)

        waitUntil { binding.screenLockSwitch.isEnabled }
        // The row takes the click rather than the switch itself.
        binding.screenLockLayout.performClick()

        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_securitysettings) is LockTypeFragment })
        // One assertion compares both titles in order, the access screen's toolbar and then the
        // lock type screen's, against the two strings.
        assertEquals(listOf(R.string.access_to_app, R.string.lock_screen_methods).map(activity::getString), listOf(binding.toolbar.title?.toString(), activity.shownBinding<FragmentLockTypeBinding>(R.id.nav_host_securitysettings).toolbar.title?.toString()))
    }
}
