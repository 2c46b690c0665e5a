package ru.bravania.app.feature.devices

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding

/** The demo entered from the login screen lists the demo's units. */
@RunWith(RobolectricTestRunner::class)
class DemoDevicesTest {

    @Test
    fun demoButtonShowsDemoDevices() {
        val devices = enterDemo()
        assertTrue(devices is DevicesFeatureActivity)
        val list = devices.shownBinding<FragmentDeviceSelectBinding>(R.id.nav_host_devices).recyclerView
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
    }
}
