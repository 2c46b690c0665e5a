package ru.bravania.app.feature.device

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.appComponent
import ru.bravania.app.feature.device.commands.CommandsFragment
import ru.bravania.app.feature.device.control.ControlButtonsFragment
import ru.bravania.app.feature.device.control.ControlFragment
import ru.bravania.app.feature.device.databinding.FragmentControlButtonsBinding
import ru.bravania.sdk.cmd.domain.engine.CmdStateLifecycle
import ru.bravania.stubhost.AndroidHost

@RunWith(RobolectricTestRunner::class)
class ControlTabTest {

    @Test
    fun demoDeviceOpensOnControlTab() {
        val activity = openDemoDevice(0)
        assertTrue(waitUntil { activity.shown() is ControlFragment })
        assertEquals(R.id.controlFragment, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
    }

    /** Holding the demo car's touch-protected "Arm" quick button hands "arm" to the SDK's command engine. */
    @Test
    fun quickCommandButtonPostsThroughCmdPipeline() {
        val activity = openDemoDevice(1)
        assertTrue(waitUntil { activity.buttons()?.secondFloating?.contentDescription == "Arm" })
        val states = mutableListOf<CmdStateLifecycle>()
        activity.appComponent.cmdInteractor.getCmdState().subscribe { states += it.states() }

        val arm = activity.buttons()!!.secondFloating
        arm.touch(MotionEvent.ACTION_DOWN)
        assertTrue(waitUntil { states.any { it.deviceId == 1000002L && it.task.cmd.key == "arm" } })
        arm.touch(MotionEvent.ACTION_UP)
    }

    /** The "more" button beside the quick commands opens the full command list (nav_bottom's control → commands). */
    @Test
    fun moreButtonOpensCommandList() {
        AndroidHost.start(RuntimeEnvironment.getApplication()) // the command list's emergency-code reader opens the key store
        val activity = openDemoDevice(1)
        assertTrue(waitUntil { activity.buttons()?.moreActionFloating?.isShown == true })

        activity.buttons()!!.moreActionFloating.performClick()

        assertTrue(waitUntil { activity.shown() is CommandsFragment })
    }

    private fun DeviceFeatureActivity.buttons(): FragmentControlButtonsBinding? =
        shown()?.childFragmentManager?.findButtons()?.view?.let { DataBindingUtil.getBinding(it) }

    private fun FragmentManager.findButtons(): Fragment? =
        fragments.firstNotNullOfOrNull { it as? ControlButtonsFragment ?: it.childFragmentManager.findButtons() }

    private fun View.touch(action: Int) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
    }
}
