package ru.bravania.app.feature.device.history

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.databinding.AdapterHistoryFilterItemBinding
import ru.bravania.app.feature.device.databinding.AdapterHistoryItemBinding
import ru.bravania.app.feature.device.databinding.FragmentDialogHistoryInfoBinding
import ru.bravania.app.feature.device.databinding.FragmentHistoryBinding
import ru.bravania.app.feature.device.databinding.FragmentHistoryPlayerBinding
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.history.player.HistoryPlayerFragment
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.skipTour
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.stubhost.HostVideoDecoder
import ru.bravania.stubhost.ShadowHostMapSurfaceView
import ru.bravania.stubhost.ShadowHostSurfaceView
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * The history tab lists the demo unit's events with their filter chips and follows the period chosen in its menu; on the
 * stand-in server, an event's link opens its details and a dashcam's clip its player.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun historyTabListsDemoEventsOfChosenPeriod() {
        val device = openDemoDevice(0)
        assertTrue(waitUntil { device.shown() != null })
        device.findViewById<View>(R.id.historyFragment)!!.performClick()
        assertTrue(waitUntil { device.shown() is HistoryFragment })
        val binding = DataBindingUtil.getBinding<FragmentHistoryBinding>(device.shown()!!.requireView())!!
        assertTrue(waitUntil { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 })
        assertTrue((binding.historyFilterRecyclerView.adapter?.itemCount ?: 0) > 0)
        // Each filter chip shows its own icon, so that the filters can be told apart.
        val filters = binding.historyFilterRecyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val icons = filters.map { (DataBindingUtil.getBinding<AdapterHistoryFilterItemBinding>(it)!!.image.drawable as BitmapDrawable).bitmap }
        assertEquals(filters.size, icons.distinct().size)

        binding.toolbar.menu.performIdentifierAction(R.id.action_calendar_week, 0)
        assertTrue(waitUntil { binding.viewModel!!.period.value == Week && binding.swipeToRefresh.isRefreshing.not() && binding.recyclerView.adapter!!.itemCount > 0 })
    }

    /**
     * A car's parking session and its dashcam's clip on the stand-in server: a tap at the centre of the session row's info
     * image opens its details, one at the clip row's play image its player, which plays the clip (4:3, 640 x 480) on the
     * phone's decoder and screen and takes the video's aspect.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(shadows = [ShadowHostSurfaceView::class, ShadowHostMapSurfaceView::class])
    fun stubEventsOpenTheirDetailsAndClip() {
        HostVideoDecoder.install()
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("driver@example.org", "Secret12")
            val vision = JsonObject().apply { addProperty("vision_id", 880100L); addProperty("online", true); addProperty("is_active", true) }
            val id = server.addDevice("driver@example.org", "My car", data = JsonObject().apply { add("vision", vision) })
            val now = System.currentTimeMillis()
            server.content.addMedia(880100L, "clip.mp4", "video", now / 1000 - 120)
            server.parking.addSession(id, server.parking.addZone("1001", "Main street", 59.9386, 30.3141, 60), now - 180_000, 60)
            val device = openStubDevice("driver@example.org", "Secret12")
            device.skipTour()
            device.findViewById<View>(R.id.historyFragment)!!.performClick()
            assertTrue(waitUntil { device.shown() is HistoryFragment })
            val history = device.shown() as HistoryFragment
            // The week holds the events of minutes ago at any time of day, Today not just after midnight.
            history.binding<FragmentHistoryBinding>().toolbar.menu.performIdentifierAction(R.id.action_calendar_week, 0)

            var info: FragmentDialogHistoryInfoBinding? = null
            // Tapped again while no details show, as a user does when a tap goes unanswered.
            assertTrue(waitUntil {
                val dialog = history.childFragmentManager.fragments.filterIsInstance<HistoryInfoDialogFragment>().firstOrNull()
                if (dialog == null) tapCentre(row(history, "Parking session started").infoImage)
                info = dialog?.view?.let { DataBindingUtil.getBinding(it) }
                info?.message?.text?.toString() == device.getString(R.string.history_info_parking_pay_session_info)
            })
            info!!.cancel.performClick()
            assertTrue(waitUntil { history.childFragmentManager.fragments.none { it is HistoryInfoDialogFragment } })

            assertTrue(waitUntil {
                if (device.shown() !is HistoryPlayerFragment) tapCentre(row(history, "Dashcam recorded a clip").video)
                (device.shown() as? HistoryPlayerFragment)?.binding<FragmentHistoryPlayerBinding>()?.description?.text?.toString() == "Dashcam recorded a clip"
            })
            val player = (device.shown() as HistoryPlayerFragment).binding<FragmentHistoryPlayerBinding>()
            assertEquals(device.getString(R.string.history_player_title), player.toolbar.title?.toString())
            // Once the clip's size is known, the player's height follows its width at 640:480.
            assertTrue(waitUntil {
                val view = player.playerView
                view.isShown && view.width > 0 && Math.abs(view.height - view.width * 480 / 640) <= 1
            })
        } finally {
            server.stop()
        }
    }

    /** A dashcam's clip opened from the events list closes on the first Back, and the list shows again. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun clipPlayerClosesOnFirstBack() {
        val server = StubServer.start()
        try {
            AppServerSetting.storeBeforeStart(server)
            server.addUser("driver@example.org", "Secret12")
            val vision = JsonObject().apply { addProperty("vision_id", 880100L); addProperty("online", true); addProperty("is_active", true) }
            server.addDevice("driver@example.org", "My car", data = JsonObject().apply { add("vision", vision) })
            server.content.addMedia(880100L, "clip.mp4", "video", System.currentTimeMillis() / 1000 - 120)
            val device = openStubDevice("driver@example.org", "Secret12")
            device.findViewById<View>(R.id.historyFragment)!!.performClick()
            assertTrue(waitUntil { device.shown() is HistoryFragment })
            (device.shown() as HistoryFragment).binding<FragmentHistoryBinding>().toolbar.menu.performIdentifierAction(R.id.action_calendar_week, 0)
            row(device.shown() as HistoryFragment, "Dashcam recorded a clip").video.performClick()
            assertTrue(waitUntil { (device.shown() as? HistoryPlayerFragment)?.binding<FragmentHistoryPlayerBinding>()?.viewModel != null })

            device.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitUntil { device.shown() is HistoryFragment })
        } finally {
            server.stop()
        }
    }

    /** The history row that shows [description], once it is listed. */
    private fun row(history: HistoryFragment, description: String): AdapterHistoryItemBinding {
        val screen = history.binding<FragmentHistoryBinding>()
        val list = screen.recyclerView
        val adapter = list.adapter as HistoryAdapter
        // Once loading is over, as later events still move the rows down while it goes on.
        assertTrue(waitUntil { adapter.currentList.any { it.description == description } && !screen.swipeToRefresh.isRefreshing })
        val position = adapter.currentList.indexOfFirst { it.description == description }
        list.scrollToPosition(position)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }
}
