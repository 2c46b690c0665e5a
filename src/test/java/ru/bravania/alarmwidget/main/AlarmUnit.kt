package ru.bravania.alarmwidget.main

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.app.feature.widget.awaitWidget
import ru.bravania.app.feature.widget.forgetWorkManager
import ru.bravania.app.feature.widget.showOnHomeScreen
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubAlarmClock
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.tapRow
import ru.bravania.app.feature.device.waitUntil

/**
 * Signs in on the stand-in server as a user whose one unit has [alarms] and picks that unit in the
 * device list, as the widget's user has done before placing it. Returns the unit's id.
 */
internal fun signInWithAlarmUnit(server: StubServer, vararg alarms: StubAlarmClock): Long {
    AppServerSetting.storeBeforeStart(server)
    server.addUser("user@example.org", "Secret12")
    val deviceId = server.addDevice("user@example.org", "My car")
    server.alarmClocks.setAlarmClocks(deviceId, alarms.toList())
    forgetWorkManager()
    RuntimeEnvironment.getApplication()
    val intent = signIn("user@example.org", "Secret12").first { it.component?.className == DevicesFeatureActivity::class.java.name }
    val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
    val host = devices.supportFragmentManager.findFragmentById(ru.bravania.app.feature.devices.R.id.nav_host_devices) as NavHostFragment
    waitUntil { host.childFragmentManager.primaryNavigationFragment is DevicesFragment }
    val list = host.childFragmentManager.primaryNavigationFragment as DevicesFragment
    val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(list.requireView())!!.recyclerView.adapter as DevicesAdapter
    waitUntil { adapter.itemCount > 0 }
    list.tapRow(0)
    startedActivities()
    return deviceId
}

/** The placed widget's alarm list once it has [count] rows, shown on a home screen. */
internal fun widgetList(id: Int, count: Int): ListView {
    val widget = awaitWidget(id, seconds = 90) { (it.findViewById<ListView>(R.id.list)?.adapter?.count ?: 0) >= count }!!
    showOnHomeScreen(widget)
    return widget.findViewById<ListView>(R.id.list).also { list -> assertTrue(waitUntil { list.childCount >= count }) }
}

/** Taps the centre of the view [viewId] of the list's row at [position], as a finger does. Returns the screen the widget opens. */
internal fun ListView.tapRow(position: Int, viewId: Int): Intent {
    tapCentre(getChildAt(position).findViewById<View>(viewId))
    return startedIntent()
}
