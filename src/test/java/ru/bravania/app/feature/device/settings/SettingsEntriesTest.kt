package ru.bravania.app.feature.device.settings

import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.deviceinfo.signInAndPickUnit
import ru.bravania.app.feature.sharing.SharingFeatureActivity
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBinding
import ru.bravania.stubserver.StubServer

/** The Access row of a car's settings (device screen, settings tab) opens the sharing hub. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsEntriesTest {

    private val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun accessRowOpensSharingHub() {
        signInAndPickUnit(server)
        tapRow(ItemSettingType.SHARING)
        val intent = startedActivities().last { it.component?.className == SharingFeatureActivity::class.java.name }
        val sharing = Robolectric.buildActivity(SharingFeatureActivity::class.java, intent).setup().get()
        val hub = sharing.shownBinding<FragmentAccessControlBinding>(ru.bravania.app.feature.sharing.R.id.nav_host_sharing)
        assertTrue(waitUntil { hub.viewModel!!.inProgress.value == false })
        assertTrue(hub.usersLayout.isShown && hub.usersTitle.text.isNotEmpty())
    }

    /** Opens the device screen the device list started, goes to its settings tab and taps the row of [type]. */
    private fun tapRow(type: ItemSettingType) {
        val intent = startedActivities().last { it.component?.className == DeviceFeatureActivity::class.java.name }
        val device = Robolectric.buildActivity(DeviceFeatureActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { device.shown() != null })
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val adapter = list.adapter as DeviceSettingsAdapter
        assertTrue(waitUntil { adapter.currentList.any { it.type == type } })
        val row = adapter.currentList.indexOfFirst { it.type == type }
        list.scrollToPosition(row)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }
}
