package ru.bravania.app.feature.devices

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.devicesFragment
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.tapRow
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.sdk.SdkManager
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The demo entered from the login screen lists the demo's units; a unit dragged down keeps its place.
 * The list's search field shows only once its search is tapped, which the list offers from ten units.
 */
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

    @Test
    fun fewUnitsShowNoSearchField() {
        val devices = enterDemo()
        val binding = devices.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices)
        assertTrue(waitUntil { binding.recyclerView.findViewHolderForAdapterPosition(0) != null && !binding.root.rootView.isLayoutRequested })
        assertFalse(binding.searchEdit.showsInWindow())
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun tenUnitsShowTheSearchFieldOnceSearchIsTapped() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("driver@example.org", "Secret12")
            (1..10).forEach { server.addDevice("driver@example.org", "Car $it") }
            val devices = signInToDevices("driver@example.org", "Secret12")
            devices.deviceList(10)
            val binding = devices.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices)
            assertTrue(waitUntil { binding.toolbar.menu.findItem(R.id.search_item).isVisible && binding.toolbar.findViewById<View>(R.id.search_item) != null })
            assertFalse(binding.searchEdit.showsInWindow())
            tapCentre(binding.toolbar.findViewById(R.id.search_item))
            // The search field slides in as the window draws its frames, which Robolectric leaves to the test.
            val window = binding.root.rootView
            val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
            assertTrue(waitUntil { window.draw(frame); binding.searchEdit.showsInWindow() })
        } finally {
            server.stop()
        }
    }

    /** A unit the user has opened stays listed when the list comes back with a second unit of theirs. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun openedUnitStaysListedBesideANewOne() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("driver@example.org", "Secret12")
            server.addDevice("driver@example.org", "Family car")
            val intent = signInToDeviceList("driver@example.org", "Secret12")
            val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
            devices.deviceList(1)
            devices.devicesFragment().tapRow(0)
            startedIntent() // the car's screen
            server.addDevice("driver@example.org", "Trailer")
            val adapter = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get().deviceList()
            assertTrue(waitUntil { adapter.currentList.any { it.toString().contains("Trailer") } })
            assertEquals(2, adapter.currentList.count { it.toString().contains("Family car") || it.toString().contains("Trailer") })
        } finally {
            server.stop()
        }
    }

    /** Whether the view shows in its window with a size, so that the user can tap and type into it. */
    private fun View.showsInWindow() = isShown && getGlobalVisibleRect(Rect())
}
