package ru.bravania.app.feature.device

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.AuthFeatureActivity
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding

/** Enters the demo from the login screen, picks the unit at [position] (the list's click handler) and opens the device screen. */
internal fun openDemoDevice(position: Int): DeviceFeatureActivity {
    val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
    hostedBinding<FragmentLoginBinding>(auth, ru.bravania.app.feature.auth.R.id.nav_host_auth).demo.performClick()
    val devices = Robolectric.buildActivity(DevicesFeatureActivity::class.java, nextActivity()).setup().get()
    idle()
    val host = devices.supportFragmentManager.findFragmentById(ru.bravania.app.feature.devices.R.id.nav_host_devices) as NavHostFragment
    val list = host.childFragmentManager.primaryNavigationFragment as DevicesFragment
    val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(list.requireView())!!.recyclerView.adapter as DevicesAdapter
    waitUntil { adapter.itemCount > position }
    list.tapRow(position)
    return Robolectric.buildActivity(DeviceFeatureActivity::class.java, nextActivity()).setup().get().also { idle() }
}

/** The fragment shown in the device screen's nav host (none until the device has loaded). */
internal fun DeviceFeatureActivity.shown(): Fragment? {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

internal fun <T : ViewDataBinding> hostedBinding(activity: FragmentActivity, hostId: Int): T {
    idle()
    val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
    return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper, its clock included, until the condition holds (ninety seconds at most, for a loaded machine); returns whether it did. */
internal fun waitUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 90_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Taps the centre of [view] through its window once it is laid out, as a finger does: the view
 * that stands at that point gets the tap (a child that covers the row, or nothing when the view
 * has no size).
 */
internal fun tapCentre(view: View) {
    // The device screen's tour takes every tap below it while it shows over the window (it can come
    // again as the screen changes): skipped first, as its user does.
    val tour = view.rootView.findViewById<View>(ru.bravania.app.R.id.spotlightView)
    if (tour != null && generateSequence(view.parent) { it.parent }.none { it === tour }) skipShownTour(view.rootView)
    waitUntil { view.isLaidOut && !view.isLayoutRequested }
    // Scrolled into the window first, as a user scrolls to what lies below the screen.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    waitUntil { !view.rootView.isLayoutRequested }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** Skips the device screen's first-run tour, as its user does, once it shows over the screen. */
internal fun DeviceFeatureActivity.skipTour() {
    assertTrue(waitUntil { findViewById<View>(ru.bravania.app.R.id.buttonSkip)?.isShown == true })
    skipShownTour(window.decorView)
}

/**
 * Taps the tour's Skip once it shows in [root]'s window, until the tour has left the screen: its
 * buttons take no tap while it fades in, its dimmed layer takes every tap until it has faded out,
 * and it can show again as the screen loads, so a Skip still shown a few seconds after a tap is
 * tapped again. Not sooner: each tap starts the tour's save anew, and taps faster than a save never
 * let the tour end.
 */
private fun skipShownTour(root: View) {
    var tappedAt = 0L
    assertTrue(waitUntil {
        val skip = root.findViewById<View>(ru.bravania.app.R.id.buttonSkip)
        if (skip?.isShown == true && System.currentTimeMillis() - tappedAt > 3_000) {
            tapCentre(skip)
            tappedAt = System.currentTimeMillis()
        }
        root.findViewById<View>(ru.bravania.app.R.id.spotlightView) == null
    })
}

private fun nextActivity(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil { app.nextStartedActivity?.also { intent = it } != null }
    return intent!!
}
