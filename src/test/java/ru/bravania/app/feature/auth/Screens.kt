package ru.bravania.app.feature.auth

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.devices.DevicesFeatureActivity

/** Screen helpers of the feature tests: the app's own screens, driven as a user would. */

/** Runs the main looper until the app starts activities (ten seconds at most); returns them in order. */
internal fun startedActivities(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val started = mutableListOf<Intent>()
    val deadline = System.currentTimeMillis() + 10_000
    var quietUntil = Long.MAX_VALUE
    while (System.currentTimeMillis() < minOf(deadline, quietUntil)) {
        shadowOf(Looper.getMainLooper()).idle()
        app.nextStartedActivity?.let {
            started += it
            quietUntil = System.currentTimeMillis() + 500
        } ?: Thread.sleep(20)
    }
    return started
}

/** A dialer that takes tel: links, as a phone has one. */
internal fun installDialer() {
    val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
        addActivityIfNotPresent(dialer)
        addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
    }
}

/** Runs the main looper until [done] holds (ninety seconds at most, for a loaded machine). */
internal fun waitUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 90_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The fragment the activity's nav host shows. */
internal fun FragmentActivity.shownFragment(navHostId: Int): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    val host = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** The data binding of the fragment the activity's nav host shows. */
internal fun <T : ViewDataBinding> FragmentActivity.shownBinding(navHostId: Int): T =
    DataBindingUtil.getBinding(shownFragment(navHostId).requireView())!!

/** Clicks the item [itemId] of the popup menu on screen (the list of the last window that shows one). */
internal fun clickPopupMenuItem(itemId: Int) {
    val list = popupList()
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The list of the last window on screen that shows one (a popup menu's, a drop-down's). */
internal fun popupList(): ListView {
    shadowOf(Looper.getMainLooper()).idle()
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    return windows.filterIsInstance<View>().asReversed().firstNotNullOf { it.findListView() }
}

private fun View.findListView(): ListView? = when (this) {
    is ListView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findListView() }
    else -> null
}

/** Enters the demo from the login screen and starts the screen the app opens then (the device list). */
internal fun enterDemo(): FragmentActivity {
    val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
    auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth).demo.performClick()
    val intent = startedActivities().single()
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** Signs in on the login screen with [login] and [password]; returns the intents the app started then. */
internal fun signIn(login: String, password: String): List<Intent> {
    val auth = Robolectric.buildActivity(AuthFeatureActivity::class.java).setup().get()
    val binding = auth.shownBinding<FragmentLoginBinding>(R.id.nav_host_auth)
    binding.username.setText(login)
    binding.password.setText(password)
    binding.login.performClick()
    return startedActivities()
}

/** Signs in as a user whose sign-in goes through and waits until the app has opened the device list; returns its intent. */
internal fun signInToDeviceList(login: String, password: String): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val started = signIn(login, password).toMutableList()
    val opensDevices = { it: Intent -> it.component?.className == DevicesFeatureActivity::class.java.name }
    // On a loaded machine the list can open later than the screens over it, or than signIn waits.
    assertTrue(waitUntil { app.nextStartedActivity?.let { started += it }; started.any(opensDevices) })
    return started.last(opensDevices)
}
