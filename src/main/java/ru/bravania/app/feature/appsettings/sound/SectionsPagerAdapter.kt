/*
 * Supplies the sound settings pager's two pages, in-app sounds at position 0 and notification
 * sounds at 1. It creates each page's fragment on demand and gives the matching tab title from the
 * same constants. Any other position fails through error().
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.bravania.app.feature.appsettings.R

internal class SectionsPagerAdapter(
    private val context: Fragment
) : FragmentStateAdapter(context) {

    /**
     * Must equal the number of positions handled below, or createFragment fails.
     */
    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_APP_SOUNDS -> {
                AppSoundsFragment.newInstance()
            }
            PAGE_NOTIFICATION_SOUNDS -> {
                NotificationSoundsFragment.newInstance()
            }
            else -> error("unexpected position: $position")
        }
    }

    fun getTabTitle(position: Int): CharSequence {
        return when (position) {
            PAGE_APP_SOUNDS -> context.resources.getString(R.string.sounds_in_app)
            PAGE_NOTIFICATION_SOUNDS -> context.resources.getString(R.string.notification)
            else -> error("unexpected position: $position")
        }
    }
}

/* CONSTS */

private const val PAGE_COUNT = 2

private const val PAGE_APP_SOUNDS = 0
private const val PAGE_NOTIFICATION_SOUNDS = 1
