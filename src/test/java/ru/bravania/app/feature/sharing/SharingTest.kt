/*
 * Signs an owner in against a StubServer and goes from the unit's settings to its sharing screens.
 * There it shares the unit with another user, an installer and the service partner, makes and
 * closes a trunk link, and opens trunk sharing from a launch aimed at it. Each test gets its own
 * server and sets deviceId, which the server queries read. Screens are reached through shown,
 * which reads the fragment in the sharing nav host at each call, and through binding, which gives
 * that fragment's binding. Lists inside scroll views are laid out by layoutOn before their view
 * holders are read.
 */
package ru.bravania.app.feature.sharing

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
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
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.sharingComponentIntent
import ru.bravania.app.feature.sharing.confirmation.OpenAccessConfirmationFragment
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBinding
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBinding
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeUserBinding
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharedBinding
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharingBinding
import ru.bravania.app.feature.sharing.databinding.FragmentInstallerAccessSharingBinding
import ru.bravania.app.feature.sharing.databinding.FragmentOpenAccessConfirmationBinding
import ru.bravania.app.feature.sharing.databinding.FragmentUserAccessSharingBinding
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkAlreadySharedBinding
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkInstructionBinding
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkSharingBinding
import ru.bravania.app.feature.sharing.fsp.FspAccessSharedFragment
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingFragment
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingFragment
import ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedFragment
import ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionFragment
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingFragment
import ru.bravania.app.feature.sharing.users.UserAccessSharingFragment
import ru.bravania.app.feature.sharing.users.UserSharingAccessTimeDialog
import ru.bravania.app.feature.sharing.users.adapter.UsersWithSharedDeviceAdapter
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The owner gives a unit's roles to another user and to an installer, and a trunk link, on the stand-in server, from the unit's settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SharingTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Stays 0 until openSharing or the trunk notification test sets it from addDevice.
     */
    private var deviceId = 0L

    @Test
    fun userIsSharedChangedAndUnshared() {
        val sharing = openSharing()
        // The users row of the access hub opens the user sharing form.
        sharing.binding<FragmentAccessControlBinding>(sharing).usersLayout.performClick()
        assertTrue(waitUntil { sharing.shown() is UserAccessSharingFragment })
        // Sharing with control ticked gives the friend two roles on the server.
        share(sharing) { control.performClick() }
        val list = sharing.binding<FragmentUserAccessSharingBinding>(sharing).activeList
        assertTrue(waitUntil { list.adapter?.itemCount == 1 })
        assertEquals(setOf("user", "manage"), server.sharing.roles(deviceId, "friend@example.org"))

        // Sharing again with location ticked adds it to the roles already held, so two roles
        // become three.
        share(sharing) { location.performClick() }
        val changed = sharing.binding<FragmentUserAccessSharingBinding>(sharing).activeList
        // singleOrNull keeps the wait going until the list holds exactly one entry, and that entry
        // has three roles.
        assertTrue(waitUntil { (changed.adapter as UsersWithSharedDeviceAdapter).currentList.singleOrNull()?.roles?.size == 3 })
        assertEquals(setOf("user", "manage", "location"), server.sharing.roles(deviceId, "friend@example.org"))
        // Without layoutOn the list has no view holder for position 0, and !! fails.
        val row = DataBindingUtil.getBinding<AdapterAccessSharedItemBinding>(changed.layoutOn().findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The row shows its roles on the row's width, beside the remove button.
        assertEquals("Monitor, control, location.", row.abilities.text.toString())
        // The roles text is wider than the remove button beside it.
        assertTrue(row.abilities.width > row.remove.width)

        // Removing asks in an AlertDialog, whose positive button is pressed next.
        row.remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { changed.adapter?.itemCount == 0 })
        // The server keeps no roles for the friend after the removal.
        assertTrue(server.sharing.roles(deviceId, "friend@example.org").isEmpty())
    }

    @Test
    fun intervalPickerStartsFromTheDefaultAfterSharing() {
        val sharing = openSharing()
        // The interval labels, in the order the picker lists them.
        val intervals = sharing.resources.getStringArray(R.array.access_time_intervals_user)
        sharing.binding<FragmentAccessControlBinding>(sharing).usersLayout.performClick()
        assertTrue(waitUntil { sharing.shown() is UserAccessSharingFragment })
        // Picks the second interval. layoutOn gives the picker's list view holders first.
        pickInterval(sharing) { recyclerView.layoutOn().findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        assertTrue(waitUntil { sharing.binding<FragmentUserAccessSharingBinding>(sharing).accessTimeValue.text.toString() == intervals[1] })
        share(sharing) { control.performClick() }
        val screen = sharing.binding<FragmentUserAccessSharingBinding>(sharing)
        assertTrue(waitUntil { screen.activeList.adapter?.itemCount == 1 })
        // After sharing, the form's interval is back to the first label.
        assertEquals(intervals[0], screen.accessTimeValue.text.toString())

        // The picker opened again and accepted as it is keeps the default that the form shows.
        pickInterval(sharing) { }
        // Accepting the picker as it opened leaves the first label.
        assertTrue(waitUntil { sharing.binding<FragmentUserAccessSharingBinding>(sharing).accessTimeValue.text.toString() == intervals[0] })
    }

    @Test
    fun installerIsFoundAndGivenAccess() {
        // The installer account is made before openSharing, on the same server.
        server.addUser("fitter@example.org", "Secret12", firstName = "Ivan", lastName = "Petrov")
        // Registers that account as an installer under a name that the search text below matches.
        server.sharing.addInstaller("fitter@example.org", "Autofit Service")
        val sharing = openSharing()
        sharing.binding<FragmentAccessControlBinding>(sharing).installersLayout.performClick()
        assertTrue(waitUntil { sharing.shown() is InstallerAccessSharingFragment })
        val screen = sharing.binding<FragmentInstallerAccessSharingBinding>(sharing)
        screen.searchRequestEdit.setText("autofit")
        // The search finds exactly one installer.
        assertTrue(waitUntil { screen.installerList.adapter?.itemCount == 1 })
        // Selecting the row and then allowing access leads to the confirmation screen.
        screen.installerList.layoutOn().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.allowAccess.performClick()
        confirm(sharing)
        val shared = sharing.binding<FragmentInstallerAccessSharingBinding>(sharing).activeList
        assertTrue(waitUntil { shared.adapter?.itemCount == 1 })
        // The installer role is among that account's roles on the server.
        assertTrue("installer" in server.sharing.roles(deviceId, "fitter@example.org"))
    }

    @Test
    fun servicePartnerIsGivenAccess() {
        val sharing = openSharing()
        // The service partner row opens its sharing screen, and after confirmation the shared
        // screen follows.
        sharing.binding<FragmentAccessControlBinding>(sharing).fspLayout.performClick()
        assertTrue(waitUntil { sharing.shown() is FspAccessSharingFragment })
        sharing.binding<FragmentFspAccessSharingBinding>(sharing).allowAccess.performClick()
        confirm(sharing)
        assertTrue(waitUntil { sharing.shown() is FspAccessSharedFragment })
        val list = sharing.binding<FragmentFspAccessSharedBinding>(sharing).activeList
        assertTrue(waitUntil { list.adapter?.itemCount == 1 })
        val row = DataBindingUtil.getBinding<AdapterAccessSharedItemBinding>(list.layoutOn().findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The single shared row is titled with the fsp string.
        assertEquals(sharing.getString(R.string.fsp), row.title.text.toString())
    }

    @Test
    fun trunkLinkIsMadeWithItsLifetimeAndDeleted() {
        // The unit gets the trunk_sharing function, so the trunk row shows in the hub.
        val sharing = openSharing(listOf("trunk_sharing"))
        val control = sharing.binding<FragmentAccessControlBinding>(sharing)
        assertTrue(waitUntil { control.trunkAccessLayout.visibility == android.view.View.VISIBLE })
        control.trunkAccessLayout.performClick()
        assertTrue(waitUntil { sharing.shown() is TrunkInstructionFragment })
        // The instruction must be accepted before the trunk form opens.
        sharing.binding<FragmentTrunkInstructionBinding>(sharing).accept.performClick()
        assertTrue(waitUntil { sharing.shown() is TrunkSharingFragment })
        sharing.binding<FragmentTrunkSharingBinding>(sharing).apply {
            // The form takes the link's lifetime once the app knows the unit has no link yet.
            assertTrue(waitUntil { accessTimeValue.text.isNotEmpty() })
            // The car's saved name loads after that and fills the field; a user types once it has.
            val loaded = androidx.lifecycle.LiveData::class.java.getDeclaredMethod("getVersion").apply { isAccessible = true }
            // getVersion is not public in LiveData, so it is called through reflection. It counts
            // the values set, starting at -1 for a LiveData built empty or at 0 for one built with
            // a value, and the wait ends once it is above 0. viewModel!! fails if the binding has
            // none.
            assertTrue(waitUntil { loaded.invoke(viewModel!!.vehicleDescription) as Int > 0 })
            nameEdit.setText("White sedan")
            allowAccess.performClick()
        }
        // The next screen is recognised by having an accept view and not being the trunk form. ?.
        // keeps the wait going while nothing is shown.
        assertTrue(waitUntil { sharing.shown()?.view?.findViewById<android.view.View>(R.id.accept) != null && sharing.shown() !is TrunkSharingFragment })
        sharing.shown()!!.requireView().findViewById<android.view.View>(R.id.accept).performClick()
        // Accepting it leads to the screen for a link already shared.
        assertTrue(waitUntil { sharing.shown() is TrunkAlreadySharedFragment })
        // The server must hold a link, or !! fails.
        val link = server.sharing.trunkLink(deviceId)!!
        val lifetime = server.sharing.trunkLifetime(deviceId)
        assertTrue(lifetime in 3500L..3700L)

        // Read from the screen shown at each look, as a user sees it.
        assertTrue(waitUntil {
            sharing.shown() is TrunkAlreadySharedFragment &&
                sharing.binding<FragmentTrunkAlreadySharedBinding>(sharing).trunkAccessCarName.text.endsWith("White sedan")
        })
        // Closing access asks in a dialog, which is waited for before its positive button is
        // pressed.
        sharing.binding<FragmentTrunkAlreadySharedBinding>(sharing).closeAccess.performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { sharing.shown() !is TrunkAlreadySharedFragment })
        // After closing, the server holds no link for the unit.
        assertEquals(null, server.sharing.trunkLink(deviceId))
        // The link read before closing must start with http.
        assertTrue(link.startsWith("http"))
    }

    @Test
    fun trunkNotificationOpensTrunkSharingOnFirstLaunch() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        // The same owner and trunk unit that openSharing would make, without going through the
        // settings.
        deviceId = server.addDevice("owner@example.org", "My car", functions = listOf("trunk_sharing"))
        val devices = signInToDeviceList("owner@example.org", "Secret12")
        // The user leaves the app, then taps the trunk notification's "close access".
        Robolectric.buildActivity(DevicesFeatureActivity::class.java, devices).setup().pause().stop()
        // Sharing is launched straight at the Trunk destination for this unit.
        val sharing = launch<SharingFeatureActivity>(sharingComponentIntent(RuntimeEnvironment.getApplication(), deviceId, FeatureDestination.Sharing.Trunk))
        assertTrue(waitUntil { sharing.shown() is TrunkSharingFragment })
    }

    /** Signs in as the owner of a unit and opens its sharing from the unit's settings. */
    private fun openSharing(functions: List<String> = emptyList()): SharingFeatureActivity {
        // Stores the server setting, then makes the owner, the friend that the user tests share
        // with, and the unit with the given functions.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("owner@example.org", "Secret12")
        server.addUser("friend@example.org", "Secret12")
        deviceId = server.addDevice("owner@example.org", "My car", functions = functions)
        // openStubDevice signs in and opens the unit. Clicking its Sharing row starts the sharing
        // feature, and launch builds it from that started intent.
        val device = openStubDevice("owner@example.org", "Secret12")
        device.clickSettingsRow(ItemSettingType.SHARING)
        val sharing = launch<SharingFeatureActivity>(startedIntent())
        // Returns once the nav host shows a fragment.
        assertTrue(waitUntil { sharing.shown() != null })
        return sharing
    }

    /** Types the friend's email, ticks a right and confirms the sharing. */
    private fun share(sharing: SharingFeatureActivity, tick: FragmentUserAccessSharingBinding.() -> Unit) {
        // The form is read again, so a second call sees the form that shows after the first
        // sharing.
        val screen = sharing.binding<FragmentUserAccessSharingBinding>(sharing)
        screen.emailEdit.setText("friend@example.org")
        // tick runs with the form binding as receiver, for example { control.performClick() }.
        screen.tick()
        screen.allowAccess.performClick()
        // Sharing leads to the confirmation screen, which confirm accepts.
        confirm(sharing)
    }

    /** Opens the user's interval picker, lets [choose] act on its list and accepts. */
    private fun pickInterval(sharing: SharingFeatureActivity, choose: FragmentDialogAccessTimeUserBinding.() -> Unit) {
        // Tapping the access time row opens the interval dialog as a child of the shown fragment.
        sharing.binding<FragmentUserAccessSharingBinding>(sharing).accessTime.performClick()
        var picker: FragmentDialogAccessTimeUserBinding? = null
        assertTrue(waitUntil {
            // picker is set at each check. The wait ends once the dialog's view has a binding
            // whose list holds more than one interval.
            picker = sharing.shown()!!.childFragmentManager.fragments
                .filterIsInstance<UserSharingAccessTimeDialog>().singleOrNull()?.view
                ?.let { DataBindingUtil.getBinding(it) }
            picker?.recyclerView?.adapter?.itemCount?.let { it > 1 } == true
        })
        // choose runs on the picker binding, and { } leaves the picker as it opened.
        picker!!.choose()
        picker!!.accept.performClick()
        // Waits until the dialog has left the child fragments.
        assertTrue(waitUntil { sharing.shown()!!.childFragmentManager.fragments.none { it is UserSharingAccessTimeDialog } })
    }

    private fun confirm(sharing: SharingFeatureActivity) {
        // Waits for the confirmation screen, accepts it, then waits for it to go.
        assertTrue(waitUntil { sharing.shown() is OpenAccessConfirmationFragment })
        sharing.binding<FragmentOpenAccessConfirmationBinding>(sharing).accept.performClick()
        assertTrue(waitUntil { sharing.shown() !is OpenAccessConfirmationFragment })
    }

    /** Lays the list out on a screen's size (it sits in a scroll view, which leaves it unmeasured here). */
    private fun RecyclerView.layoutOn(): RecyclerView = apply {
        // The width is exactly 1080 and the height at most 1920. Layout then uses the measured
        // height, so a list that needs 600 takes 0 to 600, and a taller one is cut at 1920.
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Null while the sharing nav host shows no fragment.
     */
    private fun SharingFeatureActivity.shown() = shownIn(R.id.nav_host_sharing)

    /**
     * Returns the binding of the fragment shown at the call, so after navigation it belongs to the
     * new screen. The caller chooses T, and !! fails when no fragment is shown.
     */
    private fun <T : androidx.databinding.ViewDataBinding> SharingFeatureActivity.binding(activity: SharingFeatureActivity): T =
        shown()!!.binding()
}
