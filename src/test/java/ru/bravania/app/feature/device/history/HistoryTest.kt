package ru.bravania.app.feature.device.history

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterHistoryFilterItemBinding
import ru.bravania.app.feature.device.databinding.FragmentHistoryBinding
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.waitUntil

/** The history tab lists the demo unit's events with their filter chips and follows the period chosen in its menu. */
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
}
