/*
 * Supplies the rank screen's ViewPager2 pages: COUNT pages, each created by createFragment from
 * its position. Position 0 gives the quality page and 1 gives the history page; any other position
 * throws an IllegalStateException via error().
 */
package ru.bravania.app.feature.device.rank

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.bravania.app.feature.device.rank.history.RankHistoryFragment
import ru.bravania.app.feature.device.rank.quality.RankQualityFragment

class RankPagerAdapter(context: Fragment) : FragmentStateAdapter(context) {

    override fun getItemCount(): Int = COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        RANK_QUALITY_POSITION -> {
            RankQualityFragment.newInstance()
        }
        RANK_HISTORY_POSITION -> {
            RankHistoryFragment.newInstance()
        }
        else -> {
            error("unexpected position: $position")
        }
    }
}
