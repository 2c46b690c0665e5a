/*
 * Drives the reminders feature of one unit against a StubServer, reached by signing in and tapping
 * the Reminders row in the unit's settings. Each step is checked both on screen and in the
 * server's lists of active and archived reminders. Each test builds the same account and a unit
 * with the reminders function, then launches the activity from the intent that the settings row
 * started. The helpers expect the list to be shown when they are called. create goes from the list
 * to the form, the date dialog, an optional early notice, save and back to the list. openInfo
 * opens a row's info, and confirm presses the positive button of the dialog that asks. shown
 * throws when the nav host shows nothing.
 */
package ru.bravania.app.feature.reminders

import android.content.DialogInterface
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.reminders.archive.RemindersArchiveFragment
import ru.bravania.app.feature.reminders.create.CreateReminderFragment
import ru.bravania.app.feature.reminders.create.RemindByDateDialogFragment
import ru.bravania.app.feature.reminders.create.RemindByMileageDialogFragment
import ru.bravania.app.feature.reminders.create.earlyreminder.date.CustomEarlyReminderByDateDialogFragment
import ru.bravania.app.feature.reminders.create.earlyreminder.date.EarlyReminderByDateDialogFragment
import ru.bravania.app.feature.reminders.databinding.AdapterEarlyReminderItemBinding
import ru.bravania.app.feature.reminders.databinding.FragmentCreateReminderBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogCustomEarlyReminderByDateBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByDateBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByDateBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMileageBinding
import ru.bravania.app.feature.reminders.databinding.FragmentReminderInfoBinding
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersArchiveBinding
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBinding
import ru.bravania.app.feature.reminders.info.ReminderInfoFragment
import ru.bravania.app.feature.reminders.main.RemindersFragment
import ru.bravania.app.feature.reminders.main.adapter.CompletedReminderViewHolder
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A unit's reminders on the stand-in server, from its settings: one made by date and completed, one deleted, the completed one in the archive; one made by mileage, which comes due, opens from its row and goes to the archive. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemindersServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun reminderIsCreatedCompletedAndDeleted() {
        // Stored before the account is made and before sign-in, as in every test here.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        // addDevice returns the unit's id, which the server queries below use.
        val deviceId = server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        // clickSettingsRow starts the reminders feature. startedIntent picks up that intent, and
        // launch builds the activity from it.
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())

        create(reminders, "Oil change")
        create(reminders, "Insurance")
        // The server keeps the active reminders in the order they were made.
        assertEquals(listOf("Oil change", "Insurance"), server.reminders(deviceId, archived = false))

        // Position 0 is the oil change, which was made first.
        openInfo(reminders, 0)
        reminders.shown().binding<FragmentReminderInfoBinding>().archiveButton.performClick()
        // Archiving asks first. Once confirmed, the archived list holds the oil change.
        confirm()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment && server.reminders(deviceId, archived = true) == listOf("Oil change") })
        // One row stays on the list: the insurance reminder.
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.adapter?.itemCount == 1 })

        openInfo(reminders, 0)
        // Deleting is a toolbar menu action, run by its id, and it also asks first.
        reminders.shown().binding<FragmentReminderInfoBinding>().toolbar.menu.performIdentifierAction(R.id.delete_reminder_action, 0)
        confirm()
        // After the delete the active list is empty. The archived list is not read here.
        assertTrue(waitUntil { reminders.shown() is RemindersFragment && server.reminders(deviceId, archived = false).isEmpty() })

        reminders.shown().binding<FragmentRemindersBinding>().toolbar.menu.performIdentifierAction(R.id.reminders_archive_action, 0)
        // The archive screen opens from the list's toolbar and must show one item, since only the
        // archived reminder is on the server's archived list.
        assertTrue(waitUntil { reminders.shown() is RemindersArchiveFragment })
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersArchiveBinding>().recyclerView.adapter?.itemCount == 1 })
    }

    /** With two reminders on the list, the Create button (tapped where it shows) still makes a third. */
    @Test
    fun thirdReminderIsCreatedUnderTwo() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())

        create(reminders, "Oil change")
        create(reminders, "Insurance")
        // Two rows must be laid out before the third create. Its tap on the button's centre must
        // land where the button shows over them.
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.childCount == 2 })
        create(reminders, "Tyres")
        // The third reminder is added after the first two, in creation order.
        assertEquals(listOf("Oil change", "Insurance", "Tyres"), server.reminders(deviceId, archived = false))
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.adapter?.itemCount == 3 })
    }

    /** The unit reports its mileage, so a reminder by distance is offered and made; it comes due once the car has driven that far. */
    @Test
    fun reminderByMileageIsCreatedAndComesDue() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())
        // Waits for the list before its add button is clicked; here it is clicked directly rather
        // than tapped.
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        reminders.shown().binding<FragmentRemindersBinding>().addReminderFab.performClick()
        assertTrue(waitUntil { reminders.shown() is CreateReminderFragment })
        val form = reminders.shown().binding<FragmentCreateReminderBinding>()
        // The by-distance option is only waited for; the test fails if it never becomes VISIBLE.
        assertTrue(waitUntil { form.byDistanceOption.visibility == View.VISIBLE })

        form.titleInput.setText("Tyres")
        form.byDistanceOption.performClick()
        // The mileage dialog is a child of the form fragment. single() below throws if there is
        // none or there are several.
        assertTrue(waitUntil { reminders.shown().childFragmentManager.fragments.any { it is RemindByMileageDialogFragment } })
        val dialog = reminders.shown().childFragmentManager.fragments.filterIsInstance<RemindByMileageDialogFragment>().single()
            .binding<FragmentDialogRemindByMileageBinding>()
        // 5000 is the distance the reminder is made for.
        dialog.mileageEditText.setText("5000")
        dialog.done.performClick()
        // Save is pressed after the dialog's done, so the form already holds the mileage.
        form.saveButton.performClick()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        assertEquals(listOf("Tyres"), server.reminders(deviceId, archived = false))
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.adapter?.itemCount == 1 })

        // Sets the server's mileage to 41500, which is 36500 plus the 5000 entered for the
        // reminder.
        server.setMileage(deviceId, 36_500 + 5000)
        // Opening the info and going back returns to the list, which is then read again. Its first
        // row is expected to become a CompletedReminderViewHolder.
        openInfo(reminders, 0)
        reminders.onBackPressedDispatcher.onBackPressed()
        // as? and ?. make the check false, rather than failing, while another screen shows or no
        // view holder is bound.
        assertTrue(waitUntil { (reminders.shown() as? RemindersFragment)?.binding<FragmentRemindersBinding>()?.recyclerView?.findViewHolderForAdapterPosition(0) is CompletedReminderViewHolder })

        // The due reminder opens from a tap on its row and goes to the archive from there.
        tapCentre(reminders.shown().binding<FragmentRemindersBinding>().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(waitUntil { reminders.shown() is ReminderInfoFragment })
        reminders.shown().binding<FragmentReminderInfoBinding>().archiveButton.performClick()
        confirm()
        // Archiving the due reminder moves it to the server's archived list.
        assertTrue(waitUntil { server.reminders(deviceId, archived = true) == listOf("Tyres") })
    }

    /** A reminder by date with an early notice of its own ("Other": a count and a unit picked) keeps that notice. */
    @Test
    fun customEarlyNoticeIsSaved() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())
        create(reminders, "Oil change") { form ->
            (form.earlyReminderTitle.parent as View).performClick()
            // The form's dialogs are children of this manager, which is kept for the lookups
            // below.
            val fragments = reminders.shown().childFragmentManager
            assertTrue(waitUntil { fragments.fragments.any { it is EarlyReminderByDateDialogFragment } })
            // single() throws if the early-notice dialog is there zero or several times.
            val options = fragments.fragments.filterIsInstance<EarlyReminderByDateDialogFragment>().single().binding<FragmentDialogEarlyNotificationByDateBinding>().recyclerView
            assertTrue(waitUntil { options.childCount > 0 })
            // Scrolling to the last position brings the end of the list into view. The next wait
            // then looks for the Other row among the laid-out rows.
            options.scrollToPosition(options.adapter!!.itemCount - 1)
            assertTrue(waitUntil { options.children().any { it.radio.text.toString() == "Other" } })
            // Other opens the custom early-notice dialog, a child of the same form fragment.
            options.children().first { it.radio.text.toString() == "Other" }.root.performClick()
            assertTrue(waitUntil { fragments.fragments.any { it is CustomEarlyReminderByDateDialogFragment } })
            val custom = fragments.fragments.filterIsInstance<CustomEarlyReminderByDateDialogFragment>().single().binding<FragmentDialogCustomEarlyReminderByDateBinding>()
            // A step down each wheel, as a finger flicks it: 2 and the second unit, hours.
            listOf(custom.count, custom.period).forEach { it.scrollOneStep() }
            // Done closes the custom dialog, and create then saves the form.
            custom.done.performClick()
        }
        openInfo(reminders, 0)
        // The saved reminder's info reads two hours ahead.
        assertTrue(waitUntil { reminders.shown().binding<FragmentReminderInfoBinding>().earlyReminderCondition.text.toString() == "In 2 h" })
    }

    /**
     * Only the rows laid out as children are mapped, not every adapter item. !! fails for a child
     * with no data binding.
     */
    private fun RecyclerView.children() = (0 until childCount).map { DataBindingUtil.getBinding<AdapterEarlyReminderItemBinding>(getChildAt(it))!! }

    /** Turns the wheel on by one, as a flick (or an accessibility service) does; the frames that draw it move it there. */
    private fun NumberPicker.scrollOneStep() {
        // next is read before the action, so the wait ends after exactly one step up: for example,
        // 1 becomes 2.
        val next = value + 1
        // The action goes to the picker's own node, View.NO_ID, through its accessibility node
        // provider. !! fails if the picker has none.
        accessibilityNodeProvider!!.performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        // computeScroll is called at each check to move on the scroll that the action started, as
        // drawing would. The value changes only as that scroll moves.
        assertTrue(waitUntil { computeScroll(); value == next })
    }

    /** Adds a reminder by date (the date dialog's default: tomorrow) from a tap on the list's button, with [early] notice set on the form. */
    private fun create(reminders: RemindersFeatureActivity, name: String, early: (FragmentCreateReminderBinding) -> Unit = {}) {
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        // The add button is tapped at its centre, so it must be where the tap lands.
        tapCentre(reminders.shown().binding<FragmentRemindersBinding>().addReminderFab)
        assertTrue(waitUntil { reminders.shown() is CreateReminderFragment })
        val form = reminders.shown().binding<FragmentCreateReminderBinding>()
        form.titleInput.setText(name)
        // Choosing by date opens the date dialog in the form fragment's child manager.
        form.byDateOption.performClick()
        assertTrue(waitUntil { reminders.shown().childFragmentManager.fragments.any { it is RemindByDateDialogFragment } })
        // Done accepts the dialog's preset date without changing it.
        reminders.shown().childFragmentManager.fragments.filterIsInstance<RemindByDateDialogFragment>().single()
            .binding<FragmentDialogRemindByDateBinding>().done.performClick()
        // early runs after the date is set and before save. By default it does nothing.
        early(form)
        form.saveButton.performClick()
        // Waits for the list so the next helper call starts from it.
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
    }

    /**
     * position is an adapter position. Its view holder is null until the row is laid out, so the
     * wait comes first, and the row's view then gets a performClick rather than a tap.
     */
    private fun openInfo(reminders: RemindersFeatureActivity, position: Int) {
        val list = reminders.shown().binding<FragmentRemindersBinding>().recyclerView
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(waitUntil { reminders.shown() is ReminderInfoFragment })
    }

    /** Confirms in the dialog that asks (the progress dialog, which has no button, may show after it). */
    private fun confirm() {
        // A lambda, so the dialogs are read again at each check. lastOrNull picks the latest
        // showing AlertDialog with a visible positive button, so a progress dialog shown later is
        // passed over.
        val confirm = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true } }
        assertTrue(waitUntil { confirm() != null })
        // The dialog is looked up again after the wait, and its positive button is clicked.
        confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * !! fails the test if the reminders nav host shows no fragment.
     */
    private fun RemindersFeatureActivity.shown() = shownIn(R.id.nav_host_reminders)!!
}
