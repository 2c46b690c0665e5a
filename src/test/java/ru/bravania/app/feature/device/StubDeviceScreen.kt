package ru.bravania.app.feature.device

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.device.control.ControlButtonsFragment
import ru.bravania.app.feature.device.databinding.AdapterBleDeviceItemBinding
import ru.bravania.app.feature.device.databinding.FragmentControlButtonsBinding
import ru.bravania.app.feature.device.databinding.FragmentBleSettingsBinding
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBinding
import ru.bravania.app.feature.device.settings.DeviceSettingsAdapter
import ru.bravania.app.feature.device.settings.DeviceSettingsFragment
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.settings.ble.BleSettingsFragment
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding

/** Screen helpers of the tests that run a unit's jobs against the stand-in server. */

/** Signs in on the login screen and opens the device list the app opens then. */
internal fun signInToDevices(login: String, password: String): DevicesFeatureActivity {
    val intent = signInToDeviceList(login, password)
    return Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
}

/** The adapter of the device list, once it lists [count] units. */
internal fun DevicesFeatureActivity.deviceList(count: Int? = null): DevicesAdapter {
    val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(devicesFragment().requireView())!!.recyclerView.adapter as DevicesAdapter
    assertTrue(waitUntil { if (count == null) adapter.itemCount > 0 else adapter.itemCount == count })
    return adapter
}

internal fun DevicesFeatureActivity.devicesFragment(): DevicesFragment {
    val host = supportFragmentManager.findFragmentById(ru.bravania.app.feature.devices.R.id.nav_host_devices) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment as DevicesFragment
}

/** Taps the row of the unit at [position] in the device list, as a user does. */
internal fun DevicesFragment.tapRow(position: Int) {
    val list = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(requireView())!!.recyclerView
    list.scrollToPosition(position)
    assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Signs in as [login] and opens the device screen of the unit named [alias]. */
internal fun openStubDevice(login: String, password: String, alias: String? = null): DeviceFeatureActivity {
    val devices = signInToDevices(login, password)
    val adapter = devices.deviceList()
    val position = if (alias == null) 0 else adapter.currentList.indexOfFirst { it.toString().contains(alias) }
    devices.devicesFragment().tapRow(position)
    val device = launch<DeviceFeatureActivity>(startedIntent())
    assertTrue(waitUntil { device.shown() != null })
    return device
}

/** Opens the settings tab and clicks the row of [type] once it is shown. */
internal fun DeviceFeatureActivity.clickSettingsRow(type: ItemSettingType) {
    findViewById<android.view.View>(R.id.settingsFragment)!!.performClick()
    assertTrue(waitUntil { shown() is DeviceSettingsFragment })
    val list = DataBindingUtil.getBinding<FragmentDeviceSettingsBinding>(shown()!!.requireView())!!.recyclerView
    val adapter = list.adapter as DeviceSettingsAdapter
    assertTrue(waitUntil { adapter.currentList.indexOfFirst { it.type == type } >= 0 })
    val row = adapter.currentList.indexOfFirst { it.type == type }
    list.scrollToPosition(row)
    assertTrue(waitUntil { list.findViewHolderForAdapterPosition(row) != null })
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
}

/** The first row of the car's Bluetooth screen (the phone's paired unit), once the screen shows it. */
internal fun DeviceFeatureActivity.pairedBleRow(): AdapterBleDeviceItemBinding? =
    (shown() as? BleSettingsFragment)?.binding<FragmentBleSettingsBinding>()?.recyclerView?.findViewHolderForAdapterPosition(0)
        ?.let { DataBindingUtil.getBinding(it.itemView) }

/** The next activity the app started (waits up to ninety seconds). */
internal fun startedIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    assertTrue(waitUntil { app.nextStartedActivity?.also { intent = it } != null })
    return intent!!
}

internal inline fun <reified A : Activity> launch(intent: Intent): A =
    Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

/** The fragment shown in the nav host [hostId] of the activity. */
internal fun FragmentActivity.shownIn(hostId: Int): Fragment? =
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment

internal fun <T : ViewDataBinding> Fragment.binding(): T = DataBindingUtil.getBinding(requireView())!!

/** The quick command buttons of the control tab, once they are shown. */
internal fun DeviceFeatureActivity.controlButtons(): FragmentControlButtonsBinding? =
    shown()?.childFragmentManager?.findControlButtons()?.view?.let { DataBindingUtil.getBinding(it) }

private fun FragmentManager.findControlButtons(): Fragment? =
    fragments.firstNotNullOfOrNull { it as? ControlButtonsFragment ?: it.childFragmentManager.findControlButtons() }

/** A touch of the view ([MotionEvent.ACTION_DOWN], [MotionEvent.ACTION_UP]), as a finger gives it. */
internal fun View.touch(action: Int) {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
}
