package ru.bravania.app.feature.device.settings

import android.Manifest
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.appComponent
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentAutostartBinding
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.databinding.FragmentNotificationsBinding
import ru.bravania.app.feature.device.settings.notifications.NotificationsAdapter
import ru.bravania.app.feature.device.settings.autostart.AutostartFragment
import ru.bravania.app.feature.device.settings.notifications.NotificationsFragment
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil

/** The settings tab lists the demo unit's settings; a row opens its screen, which loads through its interactor. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {

    @Test
    fun settingsRowOpensNotificationTypesOfDemoUnit() {
        val device = openSettings()
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val adapter = list.adapter as DeviceSettingsAdapter
        val row = adapter.currentList.indexOfFirst { it.type == ItemSettingType.NOTIFICATIONS }
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is NotificationsFragment })
        val types = DataBindingUtil.getBinding<FragmentNotificationsBinding>(device.shown()!!.requireView())!!.recyclerView
        assertTrue(waitUntil { (types.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun untickedNotificationTypeIsSavedThroughInteractor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val device = openSettings()
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val row = (list.adapter as DeviceSettingsAdapter).currentList.indexOfFirst { it.type == ItemSettingType.NOTIFICATIONS }
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is NotificationsFragment })
        val binding = DataBindingUtil.getBinding<FragmentNotificationsBinding>(device.shown()!!.requireView())!!
        assertTrue(waitUntil { binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val alarm = (binding.recyclerView.adapter as NotificationsAdapter).currentList[0]
        assertEquals(0, alarm.id)
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        binding.toolbar.menu.performIdentifierAction(R.id.action_done, 0)

        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val deviceId = device.appComponent.deviceInteractor.getSelectedDeviceLocal().blockingGet().id
        assertEquals(!alarm.isChecked, device.appComponent.settingsInteractor.getPushConfig(deviceId).blockingFirst().alarm)
    }

    /** Autostart settings open from their row; the screen animates its rows' container (it reads its layout transition). */
    @Test
    fun autostartRowOpensAutostartSettings() {
        val device = openSettings(1) // the demo unit with engine autostart
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        val row = (list.adapter as DeviceSettingsAdapter).currentList.indexOfFirst { it.type == ItemSettingType.AUTO_START }
        assertTrue(row >= 0)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(waitUntil { device.shown() is AutostartFragment })
        val autostart = DataBindingUtil.getBinding<FragmentAutostartBinding>(device.shown()!!.requireView())!!
        assertTrue(autostart.temperatureSwitch.text.isNotBlank())
    }

    private fun openSettings(unit: Int = 0): DeviceFeatureActivity {
        val device = openDemoDevice(unit)
        assertTrue(waitUntil { device.shown() != null })
        device.findViewById<View>(R.id.settingsFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is DeviceSettingsFragment })
        val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(device.shown()!!.requireView())!!.recyclerView
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        return device
    }
}
