/*
 * Runs the device info screen on the demo account without any server. Each test enters demo mode
 * and builds DeviceInfoFeatureActivity with an intent from deviceInfoComponentIntent for the same
 * fixed unit id. It then reads the shown fragment's binding from nav_host_device_info and polls
 * with waitUntil for the data to load.
 */
package ru.bravania.app.feature.deviceinfo

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.deviceInfoComponentIntent
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBinding
import ru.bravania.app.navigation.FeatureDestination

/** The device data screen shows a demo unit's name and flags a name cleared out; its VIN help reads what it opens. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    @Test
    fun showsAndChecksDeviceName() {
        enterDemo()
        val intent = deviceInfoComponentIntent(RuntimeEnvironment.getApplication(), 1000001L, FeatureDestination.DeviceInfo.Root)
        val activity = Robolectric.buildActivity(DeviceInfoFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentDeviceInfoBinding>(R.id.nav_host_device_info)

        // The demo data loads asynchronously, so the name is cleared only after it has arrived.
        assertTrue(waitUntil { !binding.deviceNameEditText.text.isNullOrEmpty() })
        binding.deviceNameEditText.setText("")
        // Clearing the name is enough to show the error; no save is needed.
        assertTrue(waitUntil { !binding.deviceNameLayout.error.isNullOrEmpty() })
    }

    /** The VIN field reads "What is a VIN?" beside its help icon, and a tap on the icon opens the VIN's explanation. */
    @Test
    fun vinHelpReadsWhatItOpens() {
        enterDemo()
        val intent = deviceInfoComponentIntent(RuntimeEnvironment.getApplication(), 1000001L, FeatureDestination.DeviceInfo.Root)
        val activity = Robolectric.buildActivity(DeviceInfoFeatureActivity::class.java, intent).setup().get()
        val binding = activity.shownBinding<FragmentDeviceInfoBinding>(R.id.nav_host_device_info)
        // Reused by every poll; it is cleared before each search so that matches from an earlier
        // poll are not counted.
        val words = ArrayList<View>()
        // Both the icon and at least one view containing the help text must be visible on screen.
        assertTrue(waitUntil { binding.vinDescriptionIcon.isShown && words.apply { clear(); binding.root.findViewsWithText(this, "What is a VIN?", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } })

        tapCentre(binding.vinDescriptionIcon)

        // The VIN explanation is shown as a child fragment of the screen, not as a separate
        // destination.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_device_info).childFragmentManager.fragments.any { it is VINDialog } })
    }
}
