/*
 * Opens the demo unit with index 1, taps the rating entry and sets the rank pager to its second
 * page. It then taps "Month" in the history's period picker and waits for the history view model
 * to select Time.MONTH.
 */
package ru.bravania.app.feature.device.rank

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.databinding.FragmentRankBinding
import ru.bravania.app.feature.device.databinding.FragmentRankHistoryBinding
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.rank.history.RankHistoryFragment
import ru.bravania.app.feature.device.rank.history.model.Time
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil

/** The demo car's rating history: its period is chosen by the word the picker shows. */
@RunWith(RobolectricTestRunner::class)
class RankHistoryTest {

    @Test
    fun periodIsChosenByItsWord() {
        val device = openDemoDevice(1)
        // The entry must be shown before its centre is tapped.
        assertTrue(waitUntil { device.findViewById<View>(R.id.ratingFragment)?.isShown == true })
        tapCentre(device.findViewById(R.id.ratingFragment))
        assertTrue(waitUntil { device.shown() is RankFragment })
        val rank = device.shown()!!
        rank.binding<FragmentRankBinding>().viewPager.currentItem = 1 // swiped to the history
        var history: FragmentRankHistoryBinding? = null
        assertTrue(waitUntil {
            // The pager's child manager may hold several fragments, so the test picks the
            // RankHistoryFragment that has a view. The binding is fetched again on each check.
            history = rank.childFragmentManager.fragments.firstOrNull { it is RankHistoryFragment && it.view != null }?.binding()
            history?.periodPickerLayout?.root?.isShown == true
        })
        val picker = history!!.periodPickerLayout.trackPickerTime
        // Every child up to the match is cast to TextView; the match must read exactly "Month".
        val month = picker.children.first { (it as TextView).text.toString() == "Month" }

        tapCentre(month)

        // This Time comes from rank.history.model, not the map model's Time.
        assertTrue(waitUntil { history!!.viewModel!!.selectedPeriod.value == Time.MONTH })
    }
}
