package ru.bravania.app.feature.devices

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.startedActivities
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding

/** The demo entered from the login screen lists the demo's units. */
@RunWith(RobolectricTestRunner::class)
class DemoDevicesTest {

    @Test
    fun demoButtonShowsDemoDevices() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
        binding<FragmentLoginBinding>(auth, ru.bravania.app.feature.auth.R.id.nav_host_auth).demo.performClick()

        val intent = startedActivities().single()
        assertEquals(DevicesFeatureActivity::class.java.name, intent.component?.className)

        val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().get()
        val list = binding<FragmentDeviceSelectBinding>(devices, R.id.nav_host_devices).recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(list.adapter!!.itemCount > 0)
    }

    private fun <T : androidx.databinding.ViewDataBinding> binding(activity: FragmentActivity, hostId: Int): T {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }
}
