/*
 * Exercises the contacts screen reached from the account screen, against a per-test stub server
 * with one signed-in user whose list starts with a single item. Adding a phone goes through the
 * add button, the animated add-phone button, the add-phone form and a code dialog filled with the
 * code the server recorded for the number. Deleting and accepting go through each row's more icon
 * and popup menu. The code dialog can sit in the child or the parent fragment manager, so
 * confirmSmsDialog checks both. The second test uses it to show that a closed dialog is not
 * restored after visiting add phone and returning.
 */
package ru.bravania.app.feature.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.clickPopupMenuItem
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.profile.contacts.ContactsFragment
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentAddPhoneBinding
import ru.bravania.app.feature.profile.databinding.FragmentContactsBinding
import ru.bravania.app.feature.profile.databinding.FragmentDialogConfirmSmsCodeBinding
import ru.bravania.app.feature.profile.databinding.ItemAdapterContactBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A phone added in the contacts (+, then Add phone, by the finger) is confirmed with the code the server sent to it, then deleted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactsTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun addsConfirmsAndDeletesPhone() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).contactsLayout.performClick()
        val contacts = activity.shownBinding<FragmentContactsBinding>(R.id.nav_host_profile)
        // The seeded user's list starts with one item, so the added phone is expected at position
        // 1.
        assertTrue(waitUntil { contacts.recyclerView.adapter!!.itemCount == 1 })
        tapCentre(contacts.floatingActionAdd)
        // Tapping add expands the buttons with an animation, and the add-phone button's rotation
        // reaching 360 marks its end before it is tapped.
        assertTrue(waitUntil { contacts.floatingActionAddPhone.rotation == 360f })
        tapCentre(contacts.floatingActionAddPhone)

        val addPhone = activity.shownBinding<FragmentAddPhoneBinding>(R.id.nav_host_profile)
        // One assertion compares both toolbar titles in order: the contacts string, then the
        // add-phone string.
        assertEquals(listOf(R.string.contacts, R.string.add_phone).map(activity::getString), listOf(contacts.toolbar.title?.toString(), addPhone.toolbar.title?.toString()))
        addPhone.phoneEdit.setText("+79001112233")
        addPhone.addPhone.performClick()
        // Here the dialog is looked up in the shown fragment's parent manager by its tag.
        val screen = activity.shownFragment(R.id.nav_host_profile)
        assertTrue(waitUntil { screen.parentFragmentManager.findFragmentByTag("ConfirmSmsDialogFragment") != null })
        val dialog = screen.parentFragmentManager.findFragmentByTag("ConfirmSmsDialogFragment") as DialogFragment
        val code = DataBindingUtil.getBinding<FragmentDialogConfirmSmsCodeBinding>(dialog.requireView())!!
        // The server's last code is looked up by the typed number without its leading plus.
        code.codeEdit.setText(server.lastCode("79001112233"))
        code.accept.performClick()

        // Accepting the code closes the dialog and the form, so ContactsFragment is shown again.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_profile) is ContactsFragment })
        val list = activity.shownBinding<FragmentContactsBinding>(R.id.nav_host_profile).recyclerView
        // The test waits for two items and for row 1 to be laid out, so that its view holder
        // exists.
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val phone = DataBindingUtil.getBinding<ItemAdapterContactBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        // The number is expected in the not-confirmed title view.
        assertEquals("+79001112233", phone.notConfirmedContactTitle.text.toString())
        // A confirmed row shows its confirmed title and makes the not-confirmed layout INVISIBLE,
        // which keeps its space, rather than GONE.
        assertTrue(waitUntil { phone.confirmedContactTitle.visibility == View.VISIBLE && phone.notConfirmedLayout.visibility == View.INVISIBLE })

        // Deletion goes through the row's popup menu and then a confirmation dialog.
        phone.moreIcon.performClick()
        clickPopupMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After deletion, the list is back to its one starting item.
        assertTrue(waitUntil { list.adapter!!.itemCount == 1 })
    }

    /** A phone left unconfirmed is accepted from the contacts; its code dialog, once closed, does not come back when the user returns from Add phone. */
    @Test
    fun closedPhoneDialogStaysClosed() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val intent = profileComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.Profile.Root)
        val activity = Robolectric.buildActivity(ProfileFeatureActivity::class.java, intent).setup().get()
        activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile).contactsLayout.performClick()
        val contacts = activity.shownBinding<FragmentContactsBinding>(R.id.nav_host_profile)
        assertTrue(waitUntil { contacts.recyclerView.adapter!!.itemCount == 1 })
        tapCentre(contacts.floatingActionAdd)
        assertTrue(waitUntil { contacts.floatingActionAddPhone.rotation == 360f })
        tapCentre(contacts.floatingActionAddPhone)
        val addPhone = activity.shownBinding<FragmentAddPhoneBinding>(R.id.nav_host_profile)
        addPhone.phoneEdit.setText("+79001112233")
        addPhone.addPhone.performClick()
        val added = activity.shownFragment(R.id.nav_host_profile)
        // confirmSmsDialog is used because the dialog may be in either fragment manager.
        assertTrue(waitUntil { added.confirmSmsDialog() != null })
        // Closing without a code leaves the phone unconfirmed, and back then returns to contacts.
        DataBindingUtil.getBinding<FragmentDialogConfirmSmsCodeBinding>(added.confirmSmsDialog()!!.requireView())!!.close.performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        val back = activity.shownBinding<FragmentContactsBinding>(R.id.nav_host_profile)
        val list = back.recyclerView
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        DataBindingUtil.getBinding<ItemAdapterContactBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.moreIcon.performClick()
        // Accept in the unconfirmed row's popup opens the code dialog again.
        clickPopupMenuItem(R.id.action_accept)
        val screen = activity.shownFragment(R.id.nav_host_profile)
        assertTrue(waitUntil { screen.confirmSmsDialog()?.dialog?.isShowing == true })
        DataBindingUtil.getBinding<FragmentDialogConfirmSmsCodeBinding>(screen.confirmSmsDialog()!!.requireView())!!.close.performClick()
        // Once closed, the dialog fragment is gone from both managers, not just hidden.
        assertTrue(waitUntil { screen.confirmSmsDialog() == null })

        // Add phone is opened and left by back without adding anything; this round trip is where a
        // closed dialog could come back.
        tapCentre(back.floatingActionAdd)
        assertTrue(waitUntil { back.floatingActionAddPhone.rotation == 360f })
        tapCentre(back.floatingActionAddPhone)
        activity.shownBinding<FragmentAddPhoneBinding>(R.id.nav_host_profile)
        activity.onBackPressedDispatcher.onBackPressed()
        val again = activity.shownBinding<FragmentContactsBinding>(R.id.nav_host_profile).recyclerView
        // Two items remain, because the unconfirmed phone stays in the list.
        assertTrue(waitUntil { again.adapter!!.itemCount == 2 })
        assertNull(activity.shownFragment(R.id.nav_host_profile).confirmSmsDialog())
    }

    /**
     * The child manager is checked before the parent, and the result is null when neither has the
     * tag. A tagged fragment that is not a DialogFragment makes the cast throw.
     */
    private fun Fragment.confirmSmsDialog() = listOf(childFragmentManager, parentFragmentManager)
        .firstNotNullOfOrNull { it.findFragmentByTag("ConfirmSmsDialogFragment") } as DialogFragment?
}
