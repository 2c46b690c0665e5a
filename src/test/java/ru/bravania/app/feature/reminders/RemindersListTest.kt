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
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBinding
import ru.bravania.app.feature.reminders.main.RemindersFragment
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.remindersComponentIntent
import ru.bravania.sdk.SdkManager

/** The reminders list (J22) of a demo car shows its reminders, read through RemindersInteractor. */
@RunWith(RobolectricTestRunner::class)
class RemindersListTest {

    @Test
    fun demoCarListsItsReminders() {
        val app = RuntimeEnvironment.getApplication() as BravaNia
        app.appComponent.demoManager.setDemoEnabled(true)
        SdkManager.sdkComponent.authInteractor.value.login("demo@vendor.example", "demo").blockingAwait()
        SdkManager.sdkComponent.userInteractor.value.getDevices().blockingLast()

        val activity = Robolectric.buildActivity(RemindersFeatureActivity::class.java, remindersComponentIntent(app, 1000002)).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_reminders) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as RemindersFragment
        val list = DataBindingUtil.getBinding<FragmentRemindersBinding>(fragment.requireView())!!.recyclerView
        // The rows show once the demo's reminders have loaded.
        assertTrue(waitUntil { (list.adapter as RemindersAdapter).currentList.any { it is ItemReminderImpl } && list.childCount > 0 })
    }
}
