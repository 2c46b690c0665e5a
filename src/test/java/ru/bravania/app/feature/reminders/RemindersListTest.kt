/*
 * Opens the reminders feature of the demo car and checks it on screen: the list fills with
 * reminder rows, and the oil change row opens an info screen whose conditions are by mileage. Both
 * tests use openDemoCarReminders, which switches the demo on, logs in and loads the devices, in
 * that order, before it builds the activity. The shown fragment is found through the nav host,
 * either by hand through NavHostFragment or with the shownIn helper. Its data binding gives the
 * views that the waits read.
 */
package ru.bravania.app.feature.reminders

import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.BravaNia
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.reminders.databinding.FragmentReminderInfoBinding
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBinding
import ru.bravania.app.feature.reminders.info.ReminderInfoFragment
import ru.bravania.app.feature.reminders.main.RemindersFragment
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.remindersComponentIntent
import ru.bravania.sdk.SdkManager

/** The reminders list of a demo car shows its reminders, read through RemindersInteractor. */
@RunWith(RobolectricTestRunner::class)
class RemindersListTest {

    @Test
    fun demoCarListsItsReminders() {
        val activity = openDemoCarReminders()

        // The nav host's primary navigation fragment is the screen shown. Both casts throw if the
        // host or the screen is of another type.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_reminders) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as RemindersFragment
        // getBinding returns null for a view not made by data binding, and !! turns that into a
        // failure.
        val list = DataBindingUtil.getBinding<FragmentRemindersBinding>(fragment.requireView())!!.recyclerView
        // The rows show once the demo's reminders have loaded.
        assertTrue(waitUntil { (list.adapter as RemindersAdapter).currentList.any { it is ItemReminderImpl } && list.childCount > 0 })
    }

    /** The demo's oil change is a reminder by mileage: its info shows the 10000 km to go and the 1000 km advance, not a date. */
    @Test
    fun demoOilChangeIsByMileage() {
        val activity = openDemoCarReminders()
        val list = activity.shownIn(R.id.nav_host_reminders)!!.binding<FragmentRemindersBinding>().recyclerView
        // A lambda, so the index is computed again at each check while the list loads.
        // indexOfFirst gives -1 while no such reminder is there.
        val row = { (list.adapter as RemindersAdapter).currentList.indexOfFirst { it is ItemReminderImpl && it.name == "Замена масла" } }
        // The row must be in the list and also bound to a view holder before it can be tapped.
        assertTrue(waitUntil { row() >= 0 && list.findViewHolderForAdapterPosition(row()) != null })

        tapCentre(list.findViewHolderForAdapterPosition(row())!!.itemView)
        assertTrue(waitUntil { activity.shownIn(R.id.nav_host_reminders) is ReminderInfoFragment })
        val info = activity.shownIn(R.id.nav_host_reminders)!!.binding<FragmentReminderInfoBinding>()
        // Both texts are matched at the same check. The result is kept so that the failure message
        // below can show all three texts as they stand.
        val byMileage = waitUntil { info.notificationCondition.text.toString() == "By mileage: in 10000 km" && info.earlyReminderCondition.text.toString() == "In 1000 km" }
        assertTrue("${info.notificationOption.text} | ${info.notificationCondition.text} | ${info.earlyReminderCondition.text}", byMileage)
        // The early-reminder container must be shown, and the option text must not read as a
        // reminder by date.
        assertTrue(info.earlyReminderContainer.isShown && !info.notificationOption.text.startsWith("By date"))
    }

    /** Enters the demo and opens the reminders of its car. */
    private fun openDemoCarReminders(): RemindersFeatureActivity {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        // Each of the three steps blocks until it is done: the demo is switched on, the login
        // completes (blockingAwait waits for the Completable), and the device list is read to its
        // last emission. The unit is therefore known before the activity is built.
        app.appComponent.demoManager.setDemoEnabled(true)
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        SdkManager.sdkComponent.userInteractor.value.getDevices().blockingLast()
        // setup() takes the activity through create, start and resume before get returns it.
        return Robolectric.buildActivity(RemindersFeatureActivity::class.java, remindersComponentIntent(app, 1000002)).setup().get()
    }
}
