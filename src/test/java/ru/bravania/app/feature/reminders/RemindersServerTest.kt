package ru.bravania.app.feature.reminders

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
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
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.reminders.archive.RemindersArchiveFragment
import ru.bravania.app.feature.reminders.create.CreateReminderFragment
import ru.bravania.app.feature.reminders.create.RemindByDateDialogFragment
import ru.bravania.app.feature.reminders.create.RemindByMileageDialogFragment
import ru.bravania.app.feature.reminders.databinding.FragmentCreateReminderBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByDateBinding
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMileageBinding
import ru.bravania.app.feature.reminders.databinding.FragmentReminderInfoBinding
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersArchiveBinding
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBinding
import ru.bravania.app.feature.reminders.info.ReminderInfoFragment
import ru.bravania.app.feature.reminders.main.RemindersFragment
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** A unit's reminders on the stand-in server, from its settings: one made by date and completed, one deleted, the completed one in the archive; one made by mileage. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemindersServerTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun reminderIsCreatedCompletedAndDeleted() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())

        create(reminders, "Oil change")
        create(reminders, "Insurance")
        assertEquals(listOf("Oil change", "Insurance"), server.reminders(deviceId, archived = false))

        openInfo(reminders, 0)
        reminders.shown().binding<FragmentReminderInfoBinding>().archiveButton.performClick()
        confirm()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment && server.reminders(deviceId, archived = true) == listOf("Oil change") })
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.adapter?.itemCount == 1 })

        openInfo(reminders, 0)
        reminders.shown().binding<FragmentReminderInfoBinding>().toolbar.menu.performIdentifierAction(R.id.delete_reminder_action, 0)
        confirm()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment && server.reminders(deviceId, archived = false).isEmpty() })

        reminders.shown().binding<FragmentRemindersBinding>().toolbar.menu.performIdentifierAction(R.id.reminders_archive_action, 0)
        assertTrue(waitUntil { reminders.shown() is RemindersArchiveFragment })
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersArchiveBinding>().recyclerView.adapter?.itemCount == 1 })
    }

    /** The unit reports its mileage, so a reminder by distance is offered and made. */
    @Test
    fun reminderByMileageIsCreated() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        val deviceId = server.addDevice("driver@example.org", "My car", functions = listOf("reminders"))
        openStubDevice("driver@example.org", "Secret12").clickSettingsRow(ItemSettingType.REMINDERS)
        val reminders = launch<RemindersFeatureActivity>(startedIntent())
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        reminders.shown().binding<FragmentRemindersBinding>().addReminderFab.performClick()
        assertTrue(waitUntil { reminders.shown() is CreateReminderFragment })
        val form = reminders.shown().binding<FragmentCreateReminderBinding>()
        assertTrue(waitUntil { form.byDistanceOption.visibility == View.VISIBLE })

        form.titleInput.setText("Tyres")
        form.byDistanceOption.performClick()
        assertTrue(waitUntil { reminders.shown().childFragmentManager.fragments.any { it is RemindByMileageDialogFragment } })
        val dialog = reminders.shown().childFragmentManager.fragments.filterIsInstance<RemindByMileageDialogFragment>().single()
            .binding<FragmentDialogRemindByMileageBinding>()
        dialog.mileageEditText.setText("5000")
        dialog.done.performClick()
        form.saveButton.performClick()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        assertEquals(listOf("Tyres"), server.reminders(deviceId, archived = false))
        assertTrue(waitUntil { reminders.shown().binding<FragmentRemindersBinding>().recyclerView.adapter?.itemCount == 1 })
    }

    /** Adds a reminder by date (the date dialog's default: tomorrow) from the list's button. */
    private fun create(reminders: RemindersFeatureActivity, name: String) {
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
        reminders.shown().binding<FragmentRemindersBinding>().addReminderFab.performClick()
        assertTrue(waitUntil { reminders.shown() is CreateReminderFragment })
        val form = reminders.shown().binding<FragmentCreateReminderBinding>()
        form.titleInput.setText(name)
        form.byDateOption.performClick()
        assertTrue(waitUntil { reminders.shown().childFragmentManager.fragments.any { it is RemindByDateDialogFragment } })
        reminders.shown().childFragmentManager.fragments.filterIsInstance<RemindByDateDialogFragment>().single()
            .binding<FragmentDialogRemindByDateBinding>().done.performClick()
        form.saveButton.performClick()
        assertTrue(waitUntil { reminders.shown() is RemindersFragment })
    }

    private fun openInfo(reminders: RemindersFeatureActivity, position: Int) {
        val list = reminders.shown().binding<FragmentRemindersBinding>().recyclerView
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(waitUntil { reminders.shown() is ReminderInfoFragment })
    }

    private fun confirm() {
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun RemindersFeatureActivity.shown() = shownIn(R.id.nav_host_reminders)!!
}
