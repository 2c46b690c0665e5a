/*
 * Signs in to a StubServer account that has two phones and one unit, then goes through the profile
 * to its two-factor screen and switches two-factor on with the second phone. The server starts
 * when the test instance is built and stops after the test. The device list is opened and waited
 * on before the profile. The profile's shown binding is read from its nav host at each step. The
 * phone picker is reached through the fragment manager of the screen shown in that host and found
 * by its tag. The second phone's number and the picker's Ok are then tapped at their centres.
 */
package ru.bravania.app.feature.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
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
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentTwoFactorAuthBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** Two-factor login is switched on with one of the account's confirmed phones, picked by its number in the phone picker and accepted by its Ok. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TwoFactorTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun confirmedPhoneTurnsTwoFactorOn() {
        // Stored first, before any user is added or signed in.
        AppServerSetting.storeBeforeStart(server)
        // The account's own phone is set here and addPhone adds a second one, so the picker below
        // has two rows in that order.
        server.addUser("user@example.org", "Secret12", phone = "+79001234567")
        server.addPhone("user@example.org", "+79007654321")
        // One unit, so the device list below settles at a single row.
        server.addDevice("user@example.org", "My car")
        // The device list the sign-in opens loads the account's units.
        val devices = signIn("user@example.org", "Secret12").first { it.component?.className == DevicesFeatureActivity::class.java.name }
        // `devices` is the intent from sign-in that targets DevicesFeatureActivity, and first
        // throws if there is none. The activity is built from it and set up, and the recycler view
        // comes from the binding of the fragment its nav host shows.
        val list = Robolectric.buildActivity(DevicesFeatureActivity::class.java, devices).setup().get()
            .shownBinding<FragmentDeviceSelectBinding>(ru.bravania.app.feature.devices.R.id.nav_host_devices).recyclerView
        // Waits until the list holds the one unit before the profile is opened.
        assertTrue(waitUntil { list.adapter!!.itemCount == 1 })
        // The profile opens at its Root destination, which shows the account screen whose binding
        // is read next.
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        // The security row leads to the two-factor screen, whose binding is then looked up again
        // from the same nav host.
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).securityLayout.performClick()
        val binding = activity.shownBinding<FragmentTwoFactorAuthBinding>(R.id.nav_host_profile)
        // Both must hold at the same check: the switch is still off and the view model is no
        // longer in progress, so the clicks below land on a loaded screen. A null view model or
        // value keeps the wait going.
        assertTrue(waitUntil { !binding.twoFactorSwitch.isChecked && binding.viewModel?.inProgress?.value == false })

        assertEquals(activity.getString(R.string.acct_two_factor), binding.toolbar.title?.toString())
        // Tapping the two-factor row while it is off opens the phone picker in the parent fragment
        // manager of the shown screen, under the tag looked up next.
        binding.twoFactorLayout.performClick()
        val screen = activity.shownFragment(R.id.nav_host_profile)
        assertTrue(waitUntil { screen.parentFragmentManager.findFragmentByTag("PhonePickerDialogFragment") != null })
        // The cast throws if the fragment under that tag is not a DialogFragment.
        val picker = screen.parentFragmentManager.findFragmentByTag("PhonePickerDialogFragment") as DialogFragment
        // Each row reads its number, so the user can tell the phones apart.
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows, one per phone, and no layout pending, so the sizes read next are final.
        assertTrue(waitUntil { rows.childCount == 2 && !rows.isLayoutRequested })
        val numbers = (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.phoneNumber) }
        // Both number views must have a real width and height, not just be attached.
        assertEquals(listOf(true, true), numbers.map { it.width > 0 && it.height > 0 })
        // Only the second row shows the number added with addPhone, so numbers[1] is the phone
        // picked.
        assertEquals(listOf(false, true), numbers.map { "9007654321" in it.text })
        tapCentre(numbers[1])
        // Ok, tapped at its centre as a finger does: the picker's window leaves it room.
        tapCentre(picker.requireView().findViewById<View>(R.id.accept))

        // Accepting the phone must turn the switch on, or the wait fails.
        assertTrue(waitUntil { binding.twoFactorSwitch.isChecked })
    }
}
