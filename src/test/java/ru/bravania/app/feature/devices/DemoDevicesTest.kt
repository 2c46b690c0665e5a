package ru.bravania.app.feature.devices

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.sdk.SdkManager

/** The demo entered from the login screen lists the demo's units; a unit dragged down keeps its place. */
@RunWith(RobolectricTestRunner::class)
class DemoDevicesTest {

    @Test
    fun demoButtonShowsDemoDevices() {
        val devices = enterDemo()
        assertTrue(devices is DevicesFeatureActivity)
        val list = devices.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices).recyclerView
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
    }

    @Test
    fun draggedOrderIsKept() {
        val devices = enterDemo()
        val list = devices.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices).recyclerView
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null })
        val adapter = list.adapter as DevicesAdapter
        val before = adapter.currentList.map { it.id }

        val drag = ItemTouchCallback()
        val first = list.findViewHolderForAdapterPosition(0)!!
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        val expected = listOf(before[1], before[0], before[2])
        assertTrue(waitUntil { adapter.currentList.map { it.id } == expected })
        drag.clearView(list, first)
        // The drop saves the order in the background; the list is reopened once the app's devices come in that order.
        val devicesSource = SdkManager.sdkComponent.userInteractor.value
        assertTrue(waitUntil { devicesSource.getDevices().blockingLast().all.map { it.id } == expected })

        val reopened = Robolectric.buildActivity(DevicesFeatureActivity::class.java, devices.intent).setup().get()
        val reopenedList = reopened.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices).recyclerView
        waitUntil { (reopenedList.adapter as DevicesAdapter).currentList.map { it.id } == expected }
        assertEquals(expected, (reopenedList.adapter as DevicesAdapter).currentList.map { it.id })
    }
}
