/*
 * Drives the news flow end to end against StubServer. The test seeds a user and two news items,
 * signs in, and opens app settings from the device list to read the unread badge. It then opens
 * the news screen, opens the first item, and marks all news read through the toolbar menu's popup.
 * Each screen is launched by the test from startedIntent(), so the steps run in order. Each step
 * waits with waitUntil instead of fixed sleeps. The server's unread count is checked beside what
 * the screens show.
 */
package ru.bravania.app.feature.news

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.idle
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.signInToDevices
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.news.databinding.AdapterNewsItemBinding
import ru.bravania.app.feature.news.databinding.FragmentNewsBinding
import ru.bravania.app.feature.news.databinding.FragmentNewsFullInfoBinding
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoFragment
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** News on the stand-in server: the settings badge counts the unread, an item is read, all are marked read and the badge goes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsServerTest {

    /**
     * JUnit builds one instance per test method, so each test gets its own server, and stop frees
     * it afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun newsAreListedReadAndTheBadgeFalls() {
        // Stored before the lazily loaded application is created, so the app reads this setting on
        // its first start.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("driver@example.org", "Secret12")
        server.content.addNews("Winter tyres", "Time to change the tyres.")
        server.content.addNews("New firmware", "Version 2.31 is out.")
        val devices = signInToDevices("driver@example.org", "Secret12")

        val settings = openAppSettings(devices)
        // Two news items were added and none was read, so the badge must show exactly "2".
        assertTrue(waitUntil { settings.unreadNewsCount.visibility == View.VISIBLE && settings.unreadNewsCount.text == "2" })
        settings.newsLayout.performClick()
        val news = launch<NewsFeatureActivity>(startedIntent())
        val list = news.shownIn(R.id.nav_host_news)!!.binding<FragmentNewsBinding>().newsRv
        // Both the count and a bound view holder at position 0 are needed, because the next line
        // clicks that row's view.
        assertTrue(waitUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitUntil { news.shownIn(R.id.nav_host_news) is NewsFullInfoFragment })
        val item = news.shownIn(R.id.nav_host_news)!!.binding<FragmentNewsFullInfoBinding>()
        assertTrue(waitUntil { item.newsDescription.text.contains("Time to change") })
        // The item carries its page's address, so the article can be shared.
        assertTrue(item.toolbar.menu.findItem(R.id.share).isVisible)
        // Opening one item marks it read on the server: 2 unread minus 1 leaves 1.
        assertEquals(1, server.content.unreadNews("driver@example.org"))

        news.onBackPressedDispatcher.onBackPressed()
        // Back returns to the list, whose toolbar menu holds the read-all action.
        assertTrue(waitUntil { news.shownIn(R.id.nav_host_news) !is NewsFullInfoFragment })
        news.shownIn(R.id.nav_host_news)!!.binding<FragmentNewsBinding>().toolbar.menu.performIdentifierAction(R.id.read_all_news, 0)
        // The read-all action opens a popup, and the first entry of its list is clicked.
        popupList().let { it.adapter.getView(0, null, it).performClick() }
        // The badge reads the count the app stores from the server's answer, which the rows show by turning read.
        val rows = news.shownIn(R.id.nav_host_news)!!.binding<FragmentNewsBinding>().newsRv
        // Both rows must be attached and neither may show its read indicator.
        assertTrue(waitUntil { rows.childCount == 2 && (0 until 2).none { DataBindingUtil.getBinding<AdapterNewsItemBinding>(rows.getChildAt(it))!!.newsReadIndicator.isShown } })
        assertEquals(0, server.content.unreadNews("driver@example.org"))
        val again = openAppSettings(devices)
        // A fresh settings screen reads the stored count again; the badge must be gone.
        assertTrue(waitUntil { again.unreadNewsCount.visibility != View.VISIBLE })
    }

    /** Taps the profile icon of the device list, which opens the app settings. */
    private fun openAppSettings(devices: DevicesFeatureActivity): FragmentAppSettingsBinding {
        // The profile button belongs to the app module, so its id comes from that module's R.
        devices.findViewById<View>(ru.bravania.app.R.id.profile_button).performClick()
        val activity = launch<AppSettingsFeatureActivity>(startedIntent())
        return activity.shownIn(ru.bravania.app.feature.appsettings.R.id.nav_host_appsettings)!!.binding()
    }

    /** The list of the popup window on screen. */
    private fun popupList(): ListView {
        // Idling first lets the popup's window be added before the window list is read.
        idle()
        // No public API lists the windows on screen, so WindowManagerGlobal's mViews list is read
        // by reflection; a renamed field or method throws here.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The list is reversed so the newest window is searched first; firstNotNullOf throws if no
        // window holds a ListView.
        return windows.filterIsInstance<View>().asReversed().firstNotNullOf { it.find() }
    }

    /**
     * Depth-first search: the view itself if it is a ListView, else the first match among its
     * children in order, else null.
     */
    private fun View.find(): ListView? = when (this) {
        is ListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
        else -> null
    }
}
